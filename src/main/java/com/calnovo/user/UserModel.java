/*
 * Holds one user's phone, id, signature, name and avatar as public mutable strings, and is
 * Serializable so the whole record can be passed as one object.
 */
package com.calnovo.user;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;

    @Override
    public String toString() {
        // Any null field prints as the text null.
        return "UserModel{" +
                "phone='" + phone + '\'' +
                ", userId='" + userId + '\'' +
                ", userSig='" + userSig + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
