package com.elvoria.stubs;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvoria.plugin.ELVORIAApplication;
import com.elvoria.router.service.UserService;

import java.util.UUID;

/**
 * Stand-in for the sign-in service, which can't be had here. The user id is a random UUID made on
 * first use and kept in the app's SharedPreferences.
 */
public class StubSignInService implements UserService {

    @Override
    public String getUserId() {
        SharedPreferences prefs = ELVORIAApplication.getInstance().getSharedPreferences("stub_sign_in", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        return userId;
    }
}
