// Stand-in for the maker's account API and the other hosts of the acct area (WeChat and QQ open APIs, the app-market update APIs, the web pages, tutorials, feedback): in-memory accounts, SMS codes it issued, binds, profiles.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Accounts are known by uid; the app names its account in the "userId" header after logging in.
 * Tests read the SMS code the server sent with {@link #smsCode(String)}, seed an account of the
 * old user system with {@link #addOldAccount} and set the version the markets offer with
 * {@link #setMarketVersionCode}.
 */
public final class AccountApi {

    public static final int CODE_OK = 600;
    public static final int CODE_ALREADY_BOUND = 502;
    public static final int CODE_SMS_ALREADY_SENT = 506;
    public static final int CODE_BAD_PHONE = 601;
    public static final int CODE_WRONG_SMS_CODE = 603;
    public static final int CODE_VERIFY_FAILED = 604;
    public static final int CODE_CHANGE_LIMIT = 607;
    public static final int CODE_NOT_LOGGED_IN = 617;
    public static final int CODE_MIGRATE_ACCOUNT = 618;
    public static final int CODE_PHONE_OF_OTHER_ACCOUNT = 631;
    public static final int CODE_NOT_CURRENT_PHONE = 633;
    public static final int CODE_THIRD_OF_OTHER_ACCOUNT = 635;
    public static final int CODE_NEED_PHONE = 636;
    public static final int CODE_NICKNAME_TOO_LONG = 641;

    private static final long SMS_RESEND_MS = 60_000L;
    private static final long SMS_VALID_MS = 5 * 60_000L;
    private static final int CHANGE_LIMIT = 3;
    private static final int NICKNAME_MAX = 12;
    private static final String ONE_KEY_TOKEN_PREFIX = "onekey-";
    private static final String QQ_TOKEN_PREFIX = "qq-token-";
    private static final String WX_CODE_PREFIX = "wxcode-";
    private static final String WX_TOKEN_PREFIX = "wx-token-";
    private static final Gson GSON = new Gson();

    // Store credentials of the update checks (the app's assets/VersionCheck/config.json).
    private static final String OPPO_KEY = "local-oppo-key";
    private static final String OPPO_SECRET = "local-oppo-secret";
    private static final String OPPO_TOKEN = "oppo-store-token";
    private static final String VIVO_ACCOUNT = "local-vivo-account";
    private static final String VIVO_SECRET = "local-vivo-secret";
    private static final String XIAOMI_USER = "local-xiaomi-user";
    private static final String XIAOMI_PASSWORD = "local-xiaomi-password";
    // Private half of assets/VersionCheck/cer/xiaomi_store.cer, a key made for this stand-in.
    private static final String XIAOMI_PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAKZ8+4JJLqlwZfPdBcETYUgMXi4pC2Kq14+IpFJHDSVOt4E/uMeLnqjiL+wQ8Jnmc7RAXij5azgdXFTME09ZunvxtLvmkTRpk5lAc7TTSB/dIoKCyfFIA9T24IquKqlytVrgs06Q7IlPlyNYibnDSN3fXWKxJ4fcrV/FaCQPUec7AgMBAAECgYBGX5IYckKtEHun5wclo8F9KO0uad8MJ9bSLxn2RV5DJNDga0T55AR+so07JbXt98F0sbibbUJrB84dcd2/rtfqGan9nbNnHuo7wdTZ6r1dwUbqaIk84Gkd22rYqiKm/etSMx9KTc6QMhgc5utQNGq6KUs/aB9kJFOIiB77Tea5wQJBAM/yrEU3G2nMHeo7T0nWvdsreRUe/fUiSKLLmfy3NNclklRCxq8g7GZCL5eZnvBLjZ43aBXAACaKF7/Bt33uTIsCQQDM9bnf7It1NDnj07TsM3sLoAZF4N5/UBbLNoWiSIKq4XTDgN/imb9R1B7YWmfAIPquQWs567bFNDjG+w92vLYRAkEAp1pO6BlUd42tGaAHzI4FF4jiFmxtx8WCnXmsAOVUoj17iVKAYdrmRdnIQYKBljPH0mgW3UI7HMkQGeQGD1QjxwJAVUPkj8NYQOn5K05nddv01GE+OtPRvCUVVnTYIysHMQ+aA7sZaKuNa/1S167Eeqk9oECW2wG0h1WySRUo2byoAQJBAJmiIUHbMAL12qgIF/Fv/ByFkyDvDf2KZxTXcjp0Q2L+STh0LAopE4gskvAtVkPsW702mFVbgmUpCemPcskj774=";

    private static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private static final Map<String, OldAccount> oldAccounts = new ConcurrentHashMap<>();
    private static final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> marketVersions = new ConcurrentHashMap<>();
    private static final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    private static final SecureRandom random = new SecureRandom();
    private static volatile String lastLoginType = "";
    private static volatile String lastLoginPlatform = "";

    private AccountApi() {
    }

    /** One account of the new user system. */
    public static final class Account {
        public final String uid;
        public final String displayId;
        public String phone = "";
        public String nickname;
        public String avatarUrl = "";
        public byte[] avatar;
        public String thirdType = "";
        public String thirdOpenId = "";
        public String thirdUnionId = "";
        public String thirdNickname = "";
        public String thirdAvatar = "";
        public int nicknameChanges;
        public int avatarChanges;
        boolean rebindVerified;

        Account(String uid, String displayId) {
            this.uid = uid;
            this.displayId = displayId;
        }
    }

    private static final class OldAccount {
        final String platform;
        final String nickname;

        OldAccount(String platform, String nickname) {
            this.platform = platform;
            this.nickname = nickname;
        }
    }

    private static final class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS code sent to this phone, or null. */
    public static String smsCode(String phone) {
        SmsCode sms = smsCodes.get(phone);
        return sms == null ? null : sms.code;
    }

    /** The account with this uid, or null. */
    public static Account account(String uid) {
        return accounts.get(uid);
    }

    /** The account bound to this phone, or null. */
    public static Account accountByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    /** An account of the new user system with this phone bound, as if it had logged in before. */
    public static Account addAccount(String phone) {
        Account account = newAccount();
        account.phone = phone;
        return account;
    }

    /** An account of the old user system: its id answers 618 until it logs in again. */
    public static void addOldAccount(String oldId, String platform, String nickname) {
        oldAccounts.put(oldId, new OldAccount(platform, nickname));
    }

    /** The version code the app markets report for this package (0 when not set). */
    public static void setMarketVersionCode(String packageName, int versionCode) {
        marketVersions.put(packageName, versionCode);
    }

    public static List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public static void reset() {
        accounts.clear();
        oldAccounts.clear();
        smsCodes.clear();
        marketVersions.clear();
        feedbacks.clear();
        lastLoginType = "";
        lastLoginPlatform = "";
    }

    // ---------------------------------------------------------------- registration

    public static void register(HttpServer server) {
        server.createContext("/api/v1/sms/send", exchange -> sendSms(new LocalServer.Call(exchange)));
        server.createContext("/api/v1/user/", exchange -> user(new LocalServer.Call(exchange)));
        server.createContext("/api/v1/userInfo", exchange -> userInfo(new LocalServer.Call(exchange)));
        server.createContext("/screencorder/course", exchange -> new LocalServer.Call(exchange).ok(tutorials()));
        server.createContext("/feedback/save", exchange -> feedback(new LocalServer.Call(exchange)));
        server.createContext("/wx/", exchange -> weChat(new LocalServer.Call(exchange)));
        server.createContext("/qq/", exchange -> qq(new LocalServer.Call(exchange)));
        server.createContext("/store/", exchange -> store(new LocalServer.Call(exchange)));
        for (String prefix : new String[]{"/agree/", "/enapi/", "/www/", "/web/"}) {
            server.createContext(prefix, AccountApi::webPage);
        }
    }

    // ---------------------------------------------------------------- SMS

    private static void sendSms(LocalServer.Call call) throws IOException {
        String phone = call.param("phone");
        String type = call.param("type");
        if (phone == null || !phone.matches("1\\d{10}")) {
            call.envelope(CODE_BAD_PHONE, "invalid phone number", null);
            return;
        }
        SmsCode last = smsCodes.get(phone);
        if (last != null && System.currentTimeMillis() - last.sentAt < SMS_RESEND_MS) {
            call.envelope(CODE_SMS_ALREADY_SENT, "a code was sent less than a minute ago", null);
            return;
        }
        if ("bind".equals(type) || "rebind".equals(type)) {
            Account owner = accountByPhone(phone);
            Account self = accounts.get(String.valueOf(call.header("userId")));
            if (owner != null && owner != self && !"rebind".equals(type)) {
                call.envelope(CODE_PHONE_OF_OTHER_ACCOUNT, "this phone number is bound to another account", null);
                return;
            }
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis()));
        call.ok(new JsonObject());
    }

    /** True once for a code this server sent to the phone in the last five minutes. */
    private static boolean takeSmsCode(String phone, String code) {
        SmsCode sms = phone == null ? null : smsCodes.get(phone);
        if (sms == null || code == null || !sms.code.equals(code)
                || System.currentTimeMillis() - sms.sentAt > SMS_VALID_MS) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** The phone a number-verification token (from the one-key login stand-in) stands for. */
    private static String phoneOfToken(String token) {
        return token != null && token.startsWith(ONE_KEY_TOKEN_PREFIX) ? token.substring(ONE_KEY_TOKEN_PREFIX.length()) : null;
    }

    // ---------------------------------------------------------------- /api/v1/user/*

    private static void user(LocalServer.Call call) throws IOException {
        String path = call.path;
        if (path.equals("/api/v1/user/login")) {
            login(call);
            return;
        }
        if (path.equals("/api/v1/user/last-login-type")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("loginType", lastLoginType);
            data.put("platform", lastLoginPlatform);
            call.ok(data);
            return;
        }
        if (path.startsWith("/api/v1/user/avatar/")) {
            Account account = accounts.get(path.substring("/api/v1/user/avatar/".length()));
            if (account == null || account.avatar == null) {
                call.send(404, "text/plain", new byte[0]);
            } else {
                call.send(200, "image/jpeg", account.avatar);
            }
            return;
        }
        Account account = currentAccount(call);
        if (account == null) {
            return;
        }
        switch (path) {
            case "/api/v1/user/device/check": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("isBind", true);
                call.ok(data);
                break;
            }
            case "/api/v1/user/bind":
                bind(call, account);
                break;
            case "/api/v1/user/rebind/verify":
                if (!account.phone.equals(call.param("phone"))) {
                    call.envelope(CODE_NOT_CURRENT_PHONE, "this is not the phone number of the account", null);
                } else if (!takeSmsCode(call.param("phone"), call.param("smsCode"))) {
                    call.envelope(CODE_WRONG_SMS_CODE, "the verification code is wrong", null);
                } else {
                    account.rebindVerified = true;
                    call.ok(new JsonObject());
                }
                break;
            case "/api/v1/user/rebind/phone": {
                String phone = call.param("phone");
                Account owner = phone == null ? null : accountByPhone(phone);
                if (!account.rebindVerified) {
                    call.envelope(CODE_NOT_CURRENT_PHONE, "verify the current phone number first", null);
                } else if (owner != null && owner != account) {
                    call.envelope(CODE_PHONE_OF_OTHER_ACCOUNT, "this phone number is bound to another account", null);
                } else if (!takeSmsCode(phone, call.param("smsCode"))) {
                    call.envelope(CODE_WRONG_SMS_CODE, "the verification code is wrong", null);
                } else {
                    account.phone = phone;
                    account.rebindVerified = false;
                    call.ok(new JsonObject());
                }
                break;
            }
            case "/api/v1/user/unbind":
                if (account.phone.isEmpty()) {
                    call.envelope(CODE_NEED_PHONE, "bind a phone number before unbinding", null);
                } else if (account.thirdType.isEmpty() || !account.thirdType.equals(call.param("platform"))) {
                    call.envelope(CODE_ALREADY_BOUND, "no such account is bound", null);
                } else {
                    account.thirdType = "";
                    account.thirdOpenId = "";
                    account.thirdUnionId = "";
                    account.thirdNickname = "";
                    account.thirdAvatar = "";
                    call.ok(new JsonObject());
                }
                break;
            case "/api/v1/user/changeLimit":
                call.ok(changeLimit(account));
                break;
            case "/api/v1/user/updateInfo":
                updateInfo(call, account);
                break;
            case "/api/v1/user/deregister":
                accounts.remove(account.uid);
                call.ok(new JsonObject());
                break;
            default:
                call.envelope(404, "no such endpoint: " + path, null);
        }
    }

    /**
     * The account named by the userId header; answers 618 for an account of the old user system
     * and 617 when there is none, and then returns null.
     */
    private static Account currentAccount(LocalServer.Call call) throws IOException {
        String uid = call.header("userId");
        if (uid != null && oldAccounts.containsKey(uid)) {
            call.envelope(CODE_MIGRATE_ACCOUNT, "the account must be moved to the new user system", null);
            return null;
        }
        Account account = uid == null ? null : accounts.get(uid);
        if (account == null) {
            call.envelope(CODE_NOT_LOGGED_IN, "not logged in", null);
        }
        return account;
    }

    private static Account newAccount() {
        String uid;
        do {
            uid = "u" + (100000 + random.nextInt(900000));
        } while (accounts.containsKey(uid));
        Account account = new Account(uid, String.valueOf(10000000 + random.nextInt(90000000)));
        account.nickname = "User " + account.displayId.substring(4);
        accounts.put(uid, account);
        return account;
    }

    private static void login(LocalServer.Call call) throws IOException {
        String identityType = String.valueOf(call.param("identityType"));
        Account account;
        boolean isNew = false;
        switch (identityType) {
            case "phone":
            case "mobile_verify":
            case "one_click": {
                String phone = call.param("identifier");
                String credential = call.param("credential");
                if ("phone".equals(identityType)) {
                    if (!takeSmsCode(phone, credential)) {
                        call.envelope(CODE_WRONG_SMS_CODE, "the verification code is wrong", null);
                        return;
                    }
                } else {
                    String tokenPhone = phoneOfToken(credential);
                    if (tokenPhone == null || ("mobile_verify".equals(identityType) && !tokenPhone.equals(phone))) {
                        call.envelope(CODE_VERIFY_FAILED, "phone number verification failed", null);
                        return;
                    }
                    phone = tokenPhone;
                }
                account = accountByPhone(phone);
                if (account == null) {
                    account = newAccount();
                    account.phone = phone;
                    isNew = true;
                }
                lastLoginType = "phone";
                lastLoginPlatform = "";
                break;
            }
            case "third_party": {
                String openId = call.param("openId");
                String identifier = call.param("identifier");
                String platform = String.valueOf(call.param("platform"));
                OldAccount old = openId == null ? null : oldAccounts.remove(openId);
                account = findThird(platform, identifier == null || identifier.isEmpty() ? openId : identifier);
                if (account == null) {
                    account = newAccount();
                    account.thirdType = old != null ? old.platform : platform;
                    account.thirdOpenId = String.valueOf(openId);
                    account.thirdUnionId = identifier == null || identifier.isEmpty() ? String.valueOf(openId) : identifier;
                    String nickname = old != null ? old.nickname : call.param("nickname");
                    if (nickname != null && !nickname.isEmpty()) {
                        account.nickname = nickname;
                        account.thirdNickname = nickname;
                    }
                    account.thirdAvatar = String.valueOf(call.param("avatar") == null ? "" : call.param("avatar"));
                    isNew = old == null;
                }
                lastLoginType = "third_party";
                lastLoginPlatform = account.thirdType;
                break;
            }
            default:
                call.envelope(CODE_VERIFY_FAILED, "unknown identity type", null);
                return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", account.uid);
        data.put("nickName", account.nickname);
        data.put("avatar", account.avatarUrl);
        data.put("maskedPhone", mask(account.phone));
        data.put("userDirectory", "users/" + account.uid);
        data.put("thirdPartyNickname", account.thirdNickname);
        data.put("thirdPartyAvatar", account.thirdAvatar);
        data.put("thirdPartyType", account.thirdType);
        data.put("isMember", PayApi.isVip(account.uid));
        data.put("isNewUser", isNew);
        call.ok(data);
    }

    private static Account findThird(String platform, String unionId) {
        for (Account account : accounts.values()) {
            if (platform.equals(account.thirdType) && unionId != null && unionId.equals(account.thirdUnionId)) {
                return account;
            }
        }
        return null;
    }

    private static void bind(LocalServer.Call call, Account account) throws IOException {
        if ("phone".equals(call.param("bindType"))) {
            String subType = call.param("bindSubType");
            String phone = call.param("phone");
            if (subType != null) {
                String tokenPhone = phoneOfToken(call.param("token"));
                if (tokenPhone == null || ("mobile_verify".equals(subType) && !tokenPhone.equals(phone))) {
                    call.envelope(CODE_VERIFY_FAILED, "phone number verification failed", null);
                    return;
                }
                phone = tokenPhone;
            }
            Account owner = phone == null ? null : accountByPhone(phone);
            if (!account.phone.isEmpty()) {
                call.envelope(CODE_ALREADY_BOUND, "the account already has a phone number", null);
            } else if (owner != null && owner != account) {
                call.envelope(CODE_PHONE_OF_OTHER_ACCOUNT, "this phone number is bound to another account", null);
            } else if (subType == null && !takeSmsCode(phone, call.param("code"))) {
                call.envelope(CODE_WRONG_SMS_CODE, "the verification code is wrong", null);
            } else {
                account.phone = phone;
                call.ok(new JsonObject());
            }
            return;
        }
        String platform = String.valueOf(call.param("platform"));
        String unionId = call.param("unionId");
        Account owner = findThird(platform, unionId);
        if (owner != null && owner != account) {
            call.envelope(CODE_THIRD_OF_OTHER_ACCOUNT, "this account is bound to another user", null);
        } else if (!account.thirdType.isEmpty()) {
            call.envelope(CODE_ALREADY_BOUND, "a third-party account is already bound", null);
        } else {
            account.thirdType = platform;
            account.thirdOpenId = String.valueOf(call.param("openId"));
            account.thirdUnionId = String.valueOf(unionId);
            account.thirdNickname = String.valueOf(call.param("nickname"));
            account.thirdAvatar = String.valueOf(call.param("avatar"));
            call.ok(new JsonObject());
        }
    }

    private static Map<String, Object> changeLimit(Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nicknameUsed", account.nicknameChanges);
        data.put("nicknameLimit", CHANGE_LIMIT);
        data.put("nicknameLimited", account.nicknameChanges >= CHANGE_LIMIT);
        data.put("nicknameLimitDesc", "The nickname can be changed " + CHANGE_LIMIT + " times (" + account.nicknameChanges + " used).");
        data.put("avatarUsed", account.avatarChanges);
        data.put("avatarLimit", CHANGE_LIMIT);
        data.put("avatarLimited", account.avatarChanges >= CHANGE_LIMIT);
        data.put("avatarLimitDesc", "The avatar can be changed " + CHANGE_LIMIT + " times (" + account.avatarChanges + " used).");
        return data;
    }

    private static void updateInfo(LocalServer.Call call, Account account) throws IOException {
        String nickname = call.param("nickname");
        String avatar = call.param("avatar");
        if (nickname != null && !nickname.isEmpty()) {
            if (account.nicknameChanges >= CHANGE_LIMIT) {
                call.envelope(CODE_CHANGE_LIMIT, "the nickname cannot be changed any more", null);
                return;
            }
            if (nickname.length() > NICKNAME_MAX) {
                call.envelope(CODE_NICKNAME_TOO_LONG, "the nickname is too long", null);
                return;
            }
            account.nickname = nickname;
            account.nicknameChanges++;
        }
        if (avatar != null && !avatar.isEmpty()) {
            if (account.avatarChanges >= CHANGE_LIMIT) {
                call.envelope(CODE_CHANGE_LIMIT, "the avatar cannot be changed any more", null);
                return;
            }
            try {
                account.avatar = Base64.getMimeDecoder().decode(avatar);
            } catch (IllegalArgumentException e) {
                call.envelope(CODE_VERIFY_FAILED, "the avatar is not an image", null);
                return;
            }
            account.avatarUrl = LocalServer.baseUrl() + "api/v1/user/avatar/" + account.uid;
            account.avatarChanges++;
        }
        call.envelope(CODE_OK, "saved", new JsonObject());
    }

    private static void userInfo(LocalServer.Call call) throws IOException {
        Account account = currentAccount(call);
        if (account == null) {
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nickname", account.nickname);
        data.put("avatar", account.avatarUrl);
        data.put("maskedPhone", mask(account.phone));
        data.put("displayId", account.displayId);
        data.put("thirdPartyNickname", account.thirdNickname);
        data.put("thirdPartyAvatar", account.thirdAvatar);
        data.put("thirdPartyType", account.thirdType);
        data.put("isMember", PayApi.isVip(account.uid));
        call.ok(data);
    }

    private static String mask(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    // ---------------------------------------------------------------- tutorials, feedback

    private static Map<String, Object> tutorials() {
        String base = LocalServer.baseUrl();
        List<Map<String, String>> list = new ArrayList<>();
        String[][] rows = {
                {"Record your screen", "Start, pause and stop a recording.", "00:10"},
                {"Edit a video", "Trim, add text and music, then export.", "00:10"},
                {"Take a screenshot", "Capture the screen with the floating ball.", "00:10"}};
        for (int i = 0; i < rows.length; i++) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("title", rows[i][0]);
            row.put("content", rows[i][1]);
            row.put("longTime", rows[i][2]);
            row.put("videoCover", "");
            row.put("videoUrl", base + "web/tutorial/video" + (i + 1) + ".mp4");
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    private static void feedback(LocalServer.Call call) throws IOException {
        feedbacks.add(new LinkedHashMap<>(call.params));
        call.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- web pages

    private static void webPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        LocalServer.Call call = new LocalServer.Call(exchange);
        if (path.startsWith("/web/tutorial/") && path.endsWith(".mp4")) {
            java.nio.file.Path video = Paths.get("src/main/res/raw/welcome_video.mp4");
            if (Files.exists(video)) {
                call.send(200, "video/mp4", Files.readAllBytes(video));
            } else {
                call.send(404, "text/plain", new byte[0]);
            }
            return;
        }
        String name = path.replaceAll("^/(agree|enapi|www|web)/", "").replaceAll("/$", "");
        String title = name.isEmpty() ? "Home" : name.replace('/', ' ').replace('_', ' ');
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1><p>" + escape(path)
                + "</p></body></html>";
        call.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- WeChat open API

    private static void weChat(LocalServer.Call call) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        switch (call.path) {
            case "/wx/sns/oauth2/access_token": {
                String code = call.param("code");
                if (code == null || !code.startsWith(WX_CODE_PREFIX)) {
                    answer.put("errcode", 40029);
                    answer.put("errmsg", "invalid code");
                } else {
                    String openId = code.substring(WX_CODE_PREFIX.length());
                    answer.put("access_token", WX_TOKEN_PREFIX + openId);
                    answer.put("expires_in", 7200);
                    answer.put("refresh_token", "wx-refresh-" + openId);
                    answer.put("openid", openId);
                    answer.put("scope", "snsapi_userinfo");
                    answer.put("unionid", "wx-union-" + openId);
                }
                break;
            }
            case "/wx/sns/userinfo": {
                String token = call.param("access_token");
                String openId = call.param("openid");
                if (token == null || openId == null || !token.equals(WX_TOKEN_PREFIX + openId)) {
                    answer.put("errcode", 40001);
                    answer.put("errmsg", "invalid access_token");
                } else {
                    answer.put("openid", openId);
                    answer.put("nickname", "WeChat " + openId);
                    answer.put("sex", 1);
                    answer.put("headimgurl", "");
                    answer.put("unionid", "wx-union-" + openId);
                }
                break;
            }
            case "/wx/cgi-bin/token":
                if (isBlank(call.param("appid")) || isBlank(call.param("secret"))) {
                    answer.put("errcode", 40013);
                    answer.put("errmsg", "invalid appid");
                } else {
                    answer.put("access_token", "wx-app-token");
                    answer.put("expires_in", 7200);
                }
                break;
            case "/wx/cgi-bin/ticket/getticket":
                if (!"wx-app-token".equals(call.param("access_token"))) {
                    answer.put("errcode", 40001);
                    answer.put("errmsg", "invalid access_token");
                } else {
                    answer.put("errcode", 0);
                    answer.put("ticket", "wx-sdk-ticket");
                    answer.put("expires_in", 7200);
                }
                break;
            default:
                answer.put("errcode", 404);
                answer.put("errmsg", "no such api");
        }
        call.send(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    // ---------------------------------------------------------------- QQ open API

    private static void qq(LocalServer.Call call) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        String token = call.param("access_token");
        if (!"/qq/oauth2.0/me".equals(call.path) || token == null || !token.startsWith(QQ_TOKEN_PREFIX)) {
            answer.put("error", 100016);
            answer.put("error_description", "access token check failed");
        } else {
            String openId = token.substring(QQ_TOKEN_PREFIX.length());
            answer.put("client_id", "qq-client");
            answer.put("openid", openId);
            if ("1".equals(call.param("unionid"))) {
                answer.put("unionid", "qq-union-" + openId);
            }
        }
        String jsonp = "callback( " + GSON.toJson(answer) + " );";
        call.send(200, "text/plain; charset=utf-8", jsonp.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- app-market update APIs

    private static void store(LocalServer.Call call) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            switch (call.path) {
                case "/store/oppo/oauth2/v1/token":
                    if (OPPO_KEY.equals(call.param("client_id")) && OPPO_SECRET.equals(call.param("client_secret"))) {
                        Map<String, Object> data = new LinkedHashMap<>();
                        data.put("access_token", OPPO_TOKEN);
                        data.put("expire_in", 3600);
                        answer.put("errno", 0);
                        answer.put("data", data);
                    } else {
                        answer.put("errno", 1001);
                        answer.put("error", "bad client credentials");
                    }
                    break;
                case "/store/oppo/selfupdate/query/version": {
                    String pkg = call.param("pkg");
                    String text = "access_token=" + OPPO_TOKEN + "&timestamp=" + call.header("X-Client-Send-Utc-Ms")
                            + "&nonce=" + call.header("X-Nonce") + "&pkg=" + pkg;
                    if (!OPPO_TOKEN.equals(call.header("Authorization"))
                            || !hmacSha256Hex(text, OPPO_SECRET).equals(call.header("X-Api-Sign"))) {
                        answer.put("errno", 1002);
                        answer.put("error", "bad signature");
                    } else {
                        Map<String, Object> result = new LinkedHashMap<>();
                        result.put("pkg", pkg);
                        result.put("fullVersionCode", marketVersions.getOrDefault(pkg, 0));
                        answer.put("errno", 0);
                        answer.put("result", result);
                    }
                    break;
                }
                case "/store/vivo/gateway/developer/app/publish/v1/get-online-version": {
                    JsonObject body = GSON.fromJson(call.body, JsonObject.class);
                    String bizParam = body.getAsJsonObject("bizParam").toString();
                    Map<String, String> signed = new TreeMap<>();
                    signed.put("account", body.get("account").getAsString());
                    signed.put("bizParam", bizParam);
                    signed.put("timestamp", body.get("timestamp").getAsString());
                    StringBuilder text = new StringBuilder();
                    for (Map.Entry<String, String> entry : signed.entrySet()) {
                        if (text.length() > 0) {
                            text.append('&');
                        }
                        text.append(entry.getKey()).append('=').append(entry.getValue());
                    }
                    if (!VIVO_ACCOUNT.equals(signed.get("account"))
                            || !hmacSha256Hex(text.toString(), VIVO_SECRET).equals(body.get("sign").getAsString())) {
                        answer.put("code", 1002);
                        answer.put("msg", "bad signature");
                    } else {
                        String pkg = body.getAsJsonObject("bizParam").get("packageName").getAsString();
                        int versionCode = marketVersions.getOrDefault(pkg, 0);
                        Map<String, Object> data = new LinkedHashMap<>();
                        data.put("packageName", pkg);
                        data.put("versionCode", versionCode);
                        data.put("versionName", "1." + versionCode);
                        answer.put("code", 0);
                        answer.put("data", data);
                    }
                    break;
                }
                case "/store/xiaomi/devupload/dev/query": {
                    String requestData = call.param("RequestData");
                    JsonObject sig = GSON.fromJson(decryptXiaomiSig(call.param("SIG")), JsonObject.class);
                    String hash = sig.getAsJsonArray("sig").get(0).getAsJsonObject().get("hash").getAsString();
                    JsonObject request = GSON.fromJson(requestData, JsonObject.class);
                    if (!XIAOMI_PASSWORD.equals(sig.get("password").getAsString())
                            || !XIAOMI_USER.equals(request.get("userName").getAsString())
                            || !md5Hex(requestData).equals(hash)) {
                        answer.put("result", 1);
                        answer.put("message", "bad signature");
                    } else {
                        String pkg = request.get("packageName").getAsString();
                        Map<String, Object> packageInfo = new LinkedHashMap<>();
                        packageInfo.put("packageName", pkg);
                        packageInfo.put("versionCode", marketVersions.getOrDefault(pkg, 0));
                        answer.put("result", 0);
                        answer.put("packageInfo", packageInfo);
                    }
                    break;
                }
                default:
                    call.send(404, "text/plain", new byte[0]);
                    return;
            }
        } catch (Exception e) {
            answer.clear();
            answer.put("errno", 400);
            answer.put("error", "bad request: " + e.getMessage());
        }
        call.send(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String hmacSha256Hex(String text, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String md5Hex(String text) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /** SIG is the RSA-encrypted signature JSON, in 128-byte blocks, as hex. */
    private static String decryptXiaomiSig(String hexText) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(XIAOMI_PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] data = new byte[hexText.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hexText.substring(2 * i, 2 * i + 2), 16);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += 128) {
            out.write(cipher.doFinal(data, offset, Math.min(128, data.length - offset)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
