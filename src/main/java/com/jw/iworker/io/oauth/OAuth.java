/*
 * Builds an OAuth 1.0a Authorization header signed with HMAC-SHA1. generateAuthorizationHeader
 * collects the oauth_* values and the request params, then sorts their encoded name=value pairs
 * into the normalized string. It joins that string with the upper-cased method and the URL without
 * its query to form the base string. sign then computes the HMAC with a key made of the consumer
 * secret and the optional token secret. encode applies the RFC 3986 rules to every piece, and the
 * signature is appended only after signing.
 */
package com.jw.iworker.io.oauth;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * OAuth 1.0a 签名（HMAC-SHA1），生成请求头 Authorization: OAuth ...
 * 登录前只有 consumer key/secret（xAuth 登录就是这样签名的），登录后再带上用户的 token。
 */
public class OAuth {

    private static final String HMAC_SHA1 = "HmacSHA1";
    private static final SecureRandom RAND = new SecureRandom();

    private String consumerKey;
    private String consumerSecret;

    public OAuth(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    /**
     * @param method GET 或 POST
     * @param url    请求地址；GET 时 url 上已经拼了参数，这些参数同时也在 params 里，所以签名时去掉 url 的 query，每个参数只签一次
     * @param params 请求参数（文件不参与签名）
     * @param token  用户 token，未登录时为 null
     */
    public String generateAuthorizationHeader(String method, String url, Map<String, Object> params, OAuthToken token) {
        long timestamp = System.currentTimeMillis() / 1000;
        // Adding a random int to the seconds timestamp makes nonces differ between requests made
        // in the same second.
        long nonce = timestamp + Math.abs(RAND.nextInt());

        List<String[]> oauthParams = new ArrayList<>();
        oauthParams.add(new String[]{"oauth_consumer_key", consumerKey});
        oauthParams.add(new String[]{"oauth_signature_method", "HMAC-SHA1"});
        oauthParams.add(new String[]{"oauth_timestamp", String.valueOf(timestamp)});
        oauthParams.add(new String[]{"oauth_nonce", String.valueOf(nonce)});
        oauthParams.add(new String[]{"oauth_version", "1.0"});
        // Before login there is no token, so oauth_token is left out of both the signature and the
        // header.
        if (token != null) {
            oauthParams.add(new String[]{"oauth_token", token.getToken()});
        }

        List<String> signParams = new ArrayList<>();
        for (String[] pair : oauthParams) {
            signParams.add(encode(pair[0]) + "=" + encode(pair[1]));
        }
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Values go through String.valueOf, so a null value is signed as the text "null".
                signParams.add(encode(entry.getKey()) + "=" + encode(String.valueOf(entry.getValue())));
            }
        }
        // Sorting the encoded "name=value" strings orders pairs by name and then by value, e.g.
        // "count=2" comes before "page=1".
        Collections.sort(signParams);
        StringBuilder normalized = new StringBuilder();
        for (String param : signParams) {
            if (normalized.length() > 0) {
                normalized.append("&");
            }
            normalized.append(param);
        }

        // For GET the same parameters are already in params, so keeping the query here would sign
        // each of them twice.
        String baseUrl = url;
        int queryStart = baseUrl.indexOf("?");
        if (queryStart != -1) {
            baseUrl = baseUrl.substring(0, queryStart);
        }
        // The parameter string is encoded a second time here, so an '&' between pairs becomes %26
        // and each '=' becomes %3D.
        String baseString = method.toUpperCase() + "&" + encode(baseUrl) + "&" + encode(normalized.toString());
        String signature = sign(baseString, token == null ? null : token.getTokenSecret());
        // The signature is added to the list only after signing, so it never enters the base
        // string, and it appears last in the header.
        oauthParams.add(new String[]{"oauth_signature", signature});

        StringBuilder header = new StringBuilder("OAuth ");
        for (int i = 0; i < oauthParams.size(); i++) {
            if (i > 0) {
                header.append(",");
            }
            // Header values are encoded as well, so the '+', '/' and '=' of a Base64 signature
            // become %2B, %2F and %3D.
            header.append(oauthParams.get(i)[0]).append("=\"").append(encode(oauthParams.get(i)[1])).append("\"");
        }
        return header.toString();
    }

    private String sign(String baseString, String tokenSecret) {
        try {
            // The key is the encoded consumer secret, then '&', then the encoded token secret;
            // before login nothing follows the '&'.
            String key = encode(consumerSecret) + "&" + (tokenSecret == null ? "" : encode(tokenSecret));
            Mac mac = Mac.getInstance(HMAC_SHA1);
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), HMAC_SHA1));
            byte[] result = mac.doFinal(baseString.getBytes("UTF-8"));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            // This is reached only if HmacSHA1 or UTF-8 is unavailable, both of which standard
            // Java provides, so the checked exception is turned into an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * RFC 3986 编码：空格为 %20，* 编码，~ 不编码
     */
    private static String encode(String value) {
        // null becomes an empty string, so a null key, secret or value is encoded as empty instead
        // of throwing.
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder does form encoding, so the replacements turn '+' into %20 and '*' into
            // %2A and undo the encoding of '~'; e.g. "a b*~" becomes a%20b%2A~.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
