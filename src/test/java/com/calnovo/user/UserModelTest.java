/*
 * Sends a UserModel through Java serialization and back, and checks that its toString shows all
 * five fields, with unset fields shown as 'null'.
 */
package com.calnovo.user;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class UserModelTest {

    @Test
    public void serializesAndPrintsItsFields() throws Exception {
        UserModel user = new UserModel();
        user.phone = "13800000000";
        user.userId = "u-1";
        user.userName = "Li";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(user);

        // Reading back a new copy shows that the fields survive serialization and are not just set
        // on the original.
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("UserModel{phone='13800000000', userId='u-1', userSig='null', userName='Li', userAvatar='null'}",
                copy.toString());
    }
}
