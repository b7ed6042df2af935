/*
 * Holds the user token and token secret obtained at login; OAuth uses the token in the header and
 * the secret in the signing key.
 */
package com.jw.iworker.io.oauth;

/**
 * 登录后拿到的用户 token 与 token secret
 */
public class OAuthToken {

    private String token;
    private String tokenSecret;

    public OAuthToken(String token, String tokenSecret) {
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }
}
