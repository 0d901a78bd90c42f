/*
 * Holds a user's nickname, avatar, email and address as plain strings.
 */
package com.bm.api.model;

public class UserProfile {

    public String nickname;
    public String avatar;
    public String email;
    public String address;

}
