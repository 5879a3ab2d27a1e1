package com.drabelio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.drabelio.dto.LoginDTO;
import com.google.gson.Gson;

/**
 * The signed-in state kept in SharedPreferences: the login flag, the user (LoginDTO as JSON), the
 * chosen user type, and the image paths the camera/gallery/crop flow needs after a recreation.
 * Written in Java so callers can use isLogin()/getUser() and the property forms alike.
 */
public class AppSession {

    private static final String PREFS_NAME = "drabelio_session";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_IMAGE_PATH = "image_path";
    private static final String KEY_IMAGE_URI = "image_uri";
    private static final String KEY_CROP_IMAGE_PATH = "crop_image_path";

    private final SharedPreferences preferences;

    public AppSession(Context context) {
        // Every instance opens the same private file, so separate AppSession objects see each
        // other's values.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return preferences.getBoolean(KEY_LOGIN, false);
    }

    public void setLogin(boolean login) {
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean(KEY_LOGIN, login).apply();
    }

    /**
     * The stored user, or null when none is stored (never signed in, or logged out).
     */
    public LoginDTO getUser() {
        String json = preferences.getString(KEY_USER, null);
        // Each call parses a fresh object. Changing the returned object stores nothing until
        // setUser is called.
        return json == null ? null : new Gson().fromJson(json, LoginDTO.class);
    }

    /**
     * Null removes the stored user.
     */
    public void setUser(LoginDTO user) {
        // This leaves the login flag alone, so logging out also needs setLogin(false).
        if (user == null) {
            preferences.edit().remove(KEY_USER).apply();
        } else {
            preferences.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
    }

    /**
     * AppConstants.USER or AppConstants.SUPPLIER, as picked on the Welcome screen.
     */
    public String getUserType() {
        // This is null until a type has been picked.
        return preferences.getString(KEY_USER_TYPE, null);
    }

    public void setUserType(String userType) {
        preferences.edit().putString(KEY_USER_TYPE, userType).apply();
    }

    public String getImagePath() {
        return preferences.getString(KEY_IMAGE_PATH, null);
    }

    public void setImagePath(String imagePath) {
        preferences.edit().putString(KEY_IMAGE_PATH, imagePath).apply();
    }

    public Uri getImageUri() {
        String uri = preferences.getString(KEY_IMAGE_URI, null);
        return uri == null ? null : Uri.parse(uri);
    }

    public void setImageUri(Uri imageUri) {
        // Putting a null string removes the key, so getImageUri then returns null.
        preferences.edit().putString(KEY_IMAGE_URI, imageUri == null ? null : imageUri.toString()).apply();
    }

    public String getCropImagePath() {
        return preferences.getString(KEY_CROP_IMAGE_PATH, null);
    }

    public void setCropImagePath(String cropImagePath) {
        preferences.edit().putString(KEY_CROP_IMAGE_PATH, cropImagePath).apply();
    }
}
