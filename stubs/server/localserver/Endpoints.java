/* A stand-in for the app's API server, local and in memory: its state (accounts, sessions, photos, likes, messages, settings, orders) and one public method per action that the app sends, named as the action. */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import localserver.LocalApiServer.ApiError;
import localserver.LocalApiServer.Request;

/**
 * Every public method is an action: it takes the request and returns the envelope's data (a JSON
 * tree, a number or null), or throws an ApiError. An action that needs a user calls me(), which
 * refuses a request without a live session. The server calls one action at a time.
 */
class Endpoints {

    /**
     * Marks an RPC action: its data and status travel in the envelope's result.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface Rpc {
    }

    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;
    /** How long after the last request a member counts as online, and after registration as new. */
    private static final long ONLINE = 5 * MINUTE;
    private static final long NEW_MEMBER = 7 * DAY;
    private static final int GALLERY_PAGE = 10;
    /** Small, so that a short list of likes already comes in several pages. */
    private static final int WHO_LIKED_ME_PAGE = 3;
    private static final int MESSENGER_PAGE = 15;
    private static final int MESSAGES_PAGE = 20;
    /** The app's package, as a Google purchase names it. */
    private static final String APP_PACKAGE = "com.galbeto.sdk";
    /** The store items on sale: a membership for the number of days after the last dot. */
    private static final String[] SKUS = {"membership.7", "membership.30", "membership.90"};
    /** The paid features on sale to members, for the days after the last dot, and the zones that offer them. */
    private static final String[] FEATURE_SKUS = {"features.7", "features.30"};
    private static final List<String> FEATURE_ZONES = Arrays.asList("bar_communbanner", "like_or_not");
    /** The payment zones, by the via the app knows each by. */
    private static final String[] ZONES = {"userprofile_uptowrite", "userprofile_uptoread", "userprofile_communbanner",
            "userprofile_bigphoto", "search", "bar_communbanner", "mysettings_upstatus", "userprofile_lookingfor",
            "who_liked_me", "safe_mode_full", "like_or_not", "status_read_messanger", "userprofile_morephoto",
            "group_chat_pp", "photo_read", "photo_send", "hon_big_photo_more"};
    private static final String CONTACT_US = "{\"categories\":{"
            + "\"1\":{\"title\":\"Account\",\"subjects\":{\"1\":{\"title\":\"Logging in\"},\"2\":{\"title\":\"Deleting my account\"}}},"
            + "\"2\":{\"title\":\"Payment\",\"subjects\":{\"3\":{\"title\":\"Membership\"},\"4\":{\"title\":\"Refund\"}}},"
            + "\"3\":{\"title\":\"Other\",\"subjects\":{\"5\":{\"title\":\"Feedback\"}}}},"
            + "\"selectedCategoryId\":\"1\"}";
    private static final String DEFAULT_NOTIFICATIONS = "{\"subscription\":{"
            + "\"Personal alerts\":{\"email\":true},\"Site offers\":{\"email\":true},\"Admin alerts\":{\"email\":true}},"
            + "\"settings\":{\"New message\":{\"site\":true},\"New wink\":{\"site\":true},\"New browse\":{\"site\":true},"
            + "\"Ask for photo\":{\"site\":true},\"Ask for photoUploaded\":{\"site\":true}}}";

    private final LocalApiServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Photo> photos = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Set<String> orderIds = new HashSet<>();
    private final List<JsonObject> supportMessages = new ArrayList<>();
    private long lastId;

    Endpoints(LocalApiServer server) {
        this.server = server;
    }

    static final class Account {
        String id;
        final long registered = System.currentTimeMillis();
        String email;
        String login;
        byte[] salt;
        byte[] passwordHash;
        String gender;
        String lookingFor;
        Long birthday;
        String city;
        String country;
        String postCode;
        String registrationWay;
        String referralCode;
        String facebookToken;
        String trackingClientId;
        boolean tester;
        long lastSeen;
        final List<String> photoIds = new ArrayList<>();
        String mainPhotoId;
        boolean safeMode;
        long paidUntil;
        long featuresUntil;
        /** How this user's offers are paid: GOOGLE (the store) or MOB_SITE (the site's page). */
        String paymentWay = "GOOGLE";
        /** Whom this user liked, and when. */
        final Map<String, Long> likes = new LinkedHashMap<>();
        /** Users this user has had in the like-or-not gallery, liked or passed. */
        final Set<String> judged = new HashSet<>();
        /** Whose profile this user viewed last, and when. */
        final Map<String, Long> visits = new HashMap<>();
        final Set<String> reported = new HashSet<>();
        final Set<String> shownProfiles = new HashSet<>();
        final List<JsonObject> paymentPageVisits = new ArrayList<>();
        JsonObject notifications;
        /** The feature splits the account is in: those of the "localserver.splits" setting when it registered. */
        String[] splits;
        /** What the server pushes to this user until the app takes it: new mail, and receipts that a partner read the user's mail. */
        final List<JsonObject> mailPushes = new ArrayList<>();
        final List<JsonObject> readPushes = new ArrayList<>();

        /**
         * The gender looked for: as stated, else the opposite one.
         */
        String wantedGender() {
            return lookingFor != null ? lookingFor : opposite(gender);
        }

        boolean isPaid() {
            return paidUntil > System.currentTimeMillis();
        }

        int age() {
            if (birthday == null) {
                return 0;
            }
            LocalDate birth = Instant.ofEpochMilli(birthday).atZone(ZoneOffset.UTC).toLocalDate();
            return Period.between(birth, LocalDate.now(ZoneOffset.UTC)).getYears();
        }
    }

    static final class Photo {
        final String id;
        final String owner;
        /** The member a photo to send is for; null for a profile photo. */
        final String recipient;
        final byte[] bytes;
        final String contentType;

        Photo(String id, String owner, String recipient, byte[] bytes) throws IOException {
            this.id = id;
            this.owner = owner;
            this.recipient = recipient;
            this.bytes = bytes;
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
            this.contentType = type != null ? type : "application/octet-stream";
        }
    }

    static final class Message {
        final String id;
        final String from;
        final String to;
        final String type;
        final String body;
        final String imageUrl;
        final long time = System.currentTimeMillis();
        final Set<String> hiddenFor = new HashSet<>();
        boolean read;

        Message(String id, String from, String to, String type, String body, String imageUrl) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.type = type;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        boolean isVisibleTo(String userId) {
            return (from.equals(userId) || to.equals(userId)) && !hiddenFor.contains(userId);
        }

        boolean isBetween(String userId, String otherId) {
            return from.equals(userId) && to.equals(otherId) || from.equals(otherId) && to.equals(userId);
        }
    }

    synchronized Photo photo(String id) {
        return photos.get(id);
    }

    // ---- accounts

    public Object login(Request request) {
        String login = request.str("login");
        Account account = find(a -> login != null && (login.equalsIgnoreCase(a.email) || login.equalsIgnoreCase(a.login)));
        if (account == null || account.passwordHash == null
                || !Arrays.equals(account.passwordHash, hash(account.salt, request.str("password")))) {
            throw new ApiError(401, "Wrong login or password");
        }
        return signIn(request, account);
    }

    public Object registration(Request request) {
        Account account = new Account();
        String facebookToken = request.str("facebookToken");
        String referralCode = request.str("referralCode");
        if (facebookToken != null) {
            if (request.number("facebookTokenExpires") < System.currentTimeMillis()) {
                throw new ApiError(400, "The Facebook sign-in has expired");
            }
            if (find(a -> facebookToken.equals(a.facebookToken)) != null) {
                throw new ApiError(409, "This Facebook account is already registered");
            }
            account.facebookToken = facebookToken;
            account.registrationWay = "facebook";
        } else if (referralCode != null) {
            if (find(a -> referralCode.equals(a.referralCode)) != null) {
                throw new ApiError(409, "This registration code has already been used");
            }
            account.referralCode = referralCode;
            account.registrationWay = "referral";
        } else {
            String email = request.str("login");
            String password = request.str("password");
            if (isBlank(email) || isBlank(password)) {
                throw new ApiError(400, "Please enter your e-mail and a password");
            }
            if (find(a -> email.trim().equalsIgnoreCase(a.email)) != null) {
                throw new ApiError(409, "This e-mail is already registered");
            }
            account.email = email.trim();
            account.salt = new byte[16];
            random.nextBytes(account.salt);
            account.passwordHash = hash(account.salt, password);
            account.registrationWay = "form";
        }
        account.birthday = birthday(request);
        account.gender = request.gender("gender");
        String orientation = request.str("orientation");
        if (account.gender != null && "homo".equals(orientation)) {
            account.lookingFor = account.gender;
        } else if (account.gender != null && "hetero".equals(orientation)) {
            account.lookingFor = opposite(account.gender);
        }
        // The location as "city, country"; without one, the server's default location (a setting).
        String location = request.str("location");
        String[] place = (isBlank(location) ? System.getProperty("localserver.location", "London, United Kingdom")
                : location).split(",", 2);
        account.city = place[0].trim();
        account.country = place.length > 1 ? place[1].trim() : null;
        account.postCode = request.str("postCode");
        account.trackingClientId = request.str("trackingClientId");
        account.tester = request.bool("isTester");
        String splits = System.getProperty("localserver.splits", "");
        account.splits = splits.isEmpty() ? new String[0] : splits.split(",");
        String screenName = request.str("screenName");
        account.login = checkLoginFree(screenName != null ? screenName : "user" + (lastId + 1), null);
        account.id = nextId("");
        accounts.put(account.id, account);
        return signIn(request, account);
    }

    public Object retrievePassword(Request request) {
        String email = request.str("email");
        if (find(a -> email != null && email.trim().equalsIgnoreCase(a.email)) == null) {
            throw new ApiError(404, "No account with this e-mail");
        }
        return null;
    }

    public Object funnel(Request request) {
        Account me = me(request);
        String screenName = request.str("screenName");
        if (screenName != null) {
            me.login = checkLoginFree(screenName, me);
        }
        JsonObject params = obj("gender", me.wantedGender(),
                "ageFrom", 18, "ageTo", 70, "locationInput", me.city, "distance", 0);
        return obj("defaultSearchParams", params);
    }

    public Object enableSafeMode(Request request) {
        me(request).safeMode = true;
        return null;
    }

    // ---- profiles and photos

    public Object profile(Request request) {
        Account me = me(request);
        String userId = request.str("userId");
        if (userId == null) {
            return profile(me, me);
        }
        Account user = user(userId);
        if (user != me) {
            me.visits.put(user.id, System.currentTimeMillis());
        }
        return profile(me, user);
    }

    @Rpc
    public Object roomVCard(Request request) {
        Account me = me(request);
        JsonArray users = new JsonArray();
        for (String id : request.strings("userIds")) {
            if (accounts.containsKey(id)) {
                users.add(profile(me, accounts.get(id)));
            }
        }
        return users;
    }

    public Object uploadPhoto(Request request) {
        Account me = me(request);
        Photo photo = storePhoto(request, me, null);
        me.photoIds.add(photo.id);
        if (me.mainPhotoId == null) {
            me.mainPhotoId = photo.id;
        }
        return obj("photoId", photo.id);
    }

    public Object uploadPhotoToSend(Request request) {
        Account me = me(request);
        return obj("photoId", storePhoto(request, me, user(request.str("userId")).id).id);
    }

    public Object setMainPhoto(Request request) {
        Account me = me(request);
        me.mainPhotoId = ownPhoto(me, request.str("photoId"));
        return null;
    }

    public Object removePhoto(Request request) {
        Account me = me(request);
        String photoId = ownPhoto(me, request.str("photoId"));
        me.photoIds.remove(photoId);
        photos.remove(photoId);
        if (photoId.equals(me.mainPhotoId)) {
            me.mainPhotoId = me.photoIds.isEmpty() ? null : me.photoIds.get(0);
        }
        return null;
    }

    public Object reportUser(Request request) {
        Account me = me(request);
        String userId = user(request.str("userId")).id;
        if (request.bool("report")) {
            me.reported.add(userId);
        } else {
            me.reported.remove(userId);
        }
        return null;
    }

    public Object notificationSubscriptions(Request request) {
        Account me = me(request);
        JsonObject sent = request.object("subscriptions");
        if (sent != null) {
            me.notifications = sent;
        }
        return me.notifications != null ? me.notifications : new JsonParser().parse(DEFAULT_NOTIFICATIONS);
    }

    // ---- search, likes, matches

    /**
     * Other members by gender and age range, only those online or only those new when asked, newest
     * first; location, country and distance are not applied (there are no coordinates).
     */
    public Object search(Request request) {
        Account me = me(request);
        String gender = request.gender("gender");
        int ageFrom = request.integer("ageFrom");
        int ageTo = request.integer("ageTo");
        long now = System.currentTimeMillis();
        List<Account> found = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a != me && (gender == null || gender.equals(a.gender)) && (ageFrom <= 0 || a.age() >= ageFrom)
                    && (ageTo <= 0 || a.age() <= ageTo) && (!request.bool("online") || now - a.lastSeen < ONLINE)
                    && (!request.bool("onlyNew") || now - a.registered < NEW_MEMBER)) {
                found.add(0, a);
            }
        }
        JsonObject banner = me.isPaid() ? null : obj("search", zone(me, "search"));
        return obj("users", profiles(me, page(found, request.integer("offset"), request.integer("limit"))), "behaviourBanner", banner);
    }

    public Object shownProfiles(Request request) {
        me(request).shownProfiles.addAll(request.strings("userIds"));
        return null;
    }

    /**
     * The next members with photos, of the gender looked for, that the user has not had in the
     * gallery yet.
     */
    public Object likeOrNotGallery(Request request) {
        Account me = me(request);
        String wanted = me.wantedGender();
        JsonArray gallery = new JsonArray();
        for (Account a : accounts.values()) {
            if (gallery.size() < GALLERY_PAGE && a != me && !a.photoIds.isEmpty() && !me.judged.contains(a.id)
                    && (wanted == null || wanted.equals(a.gender))) {
                me.judged.add(a.id);
                gallery.add(obj("id", a.id, "photos", photos(a.photoIds)));
            }
        }
        return obj("userGallery", gallery, "emptyGallery", gallery.size() == 0, "availabilityTime", 0);
    }

    public Object addUserLike(Request request) {
        Account me = me(request);
        Account user = user(request.str("userId"));
        if (user == me) {
            throw new ApiError(400, "You can't like yourself");
        }
        me.likes.putIfAbsent(user.id, System.currentTimeMillis());
        me.judged.add(user.id);
        return null;
    }

    public Object passUser(Request request) {
        me(request).judged.add(user(request.str("userId")).id);
        return null;
    }

    /**
     * Mutual likes, newest first; a match is unread until the user views the other's profile.
     */
    public Object matches(Request request) {
        Account me = me(request);
        List<Account> matched = new ArrayList<>();
        Map<String, Long> since = new HashMap<>();
        for (Map.Entry<String, Long> like : me.likes.entrySet()) {
            Long back = accounts.get(like.getKey()).likes.get(me.id);
            if (back != null) {
                since.put(like.getKey(), Math.max(like.getValue(), back));
                matched.add(accounts.get(like.getKey()));
            }
        }
        matched.sort((a, b) -> Long.compare(since.get(b.id), since.get(a.id)));
        JsonArray users = new JsonArray();
        for (Account a : matched) {
            Long visit = me.visits.get(a.id);
            users.add(obj("profile", profile(me, a), "unread", visit == null || visit < since.get(a.id)));
        }
        return users;
    }

    /**
     * The members who liked the user, newest like first, a page from offset; a like is unread
     * until the user views the liker's profile after it.
     */
    public Object whoLikedMe(Request request) {
        Account me = me(request);
        List<Account> likers = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.likes.containsKey(me.id)) {
                likers.add(a);
            }
        }
        likers.sort((a, b) -> Long.compare(b.likes.get(me.id), a.likes.get(me.id)));
        JsonArray users = new JsonArray();
        for (Account a : page(likers, request.integer("offset"), WHO_LIKED_ME_PAGE)) {
            long time = a.likes.get(me.id);
            Long visit = me.visits.get(a.id);
            users.add(obj("profile", profile(me, a), "time", time, "unread", visit == null || visit < time));
        }
        return users;
    }

    /**
     * The members the user liked, newest first.
     */
    public Object favorites(Request request) {
        Account me = me(request);
        List<Account> liked = new ArrayList<>();
        for (String id : me.likes.keySet()) {
            liked.add(0, accounts.get(id));
        }
        return obj("users", profiles(me, liked));
    }

    // ---- messages

    @Rpc
    public Object sendMail(Request request) {
        return send(request, "DEFAULT", null);
    }

    @Rpc
    public Object sendStickerMessage(Request request) {
        return send(request, "STICKER", null);
    }

    /**
     * The body is the id of a photo that the sender uploaded for this recipient.
     */
    @Rpc
    public Object sendPhotoMessage(Request request) {
        Account me = me(request);
        Photo photo = photos.get(request.str("body"));
        String recipientId = request.str("recipientId");
        if (photo == null || !photo.owner.equals(me.id) || recipientId == null || !recipientId.equals(photo.recipient)) {
            throw new ApiError(404, "No such photo to send");
        }
        if (accounts.get(photo.recipient).safeMode) {
            throw new ApiError(403, "This member does not take photos", true);
        }
        String url = photoUrl(photo.id);
        JsonObject result = send(request, "IMB_IMAGE", url);
        result.add("imbImage", obj("fullSize", url));
        return result;
    }

    /**
     * The partners of the user's conversations, latest message first, 15 a page.
     */
    public Object messenger(Request request) {
        Account me = me(request);
        Set<Account> partners = new LinkedHashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.isVisibleTo(me.id)) {
                partners.add(accounts.get(m.from.equals(me.id) ? m.to : m.from));
            }
        }
        return obj("users", profiles(me, page(new ArrayList<>(partners), request.integer("page") * MESSENGER_PAGE, MESSENGER_PAGE)));
    }

    /**
     * The conversation with one member in time order: offset 0 is the newest 20 messages, offset n
     * the 20 before the newest n.
     */
    public Object messages(Request request) {
        Account me = me(request);
        String userId = user(request.str("userId")).id;
        List<Message> conversation = conversation(me, userId);
        int end = Math.max(0, conversation.size() - Math.max(0, request.integer("offset")));
        JsonArray list = new JsonArray();
        for (Message m : conversation.subList(Math.max(0, end - MESSAGES_PAGE), end)) {
            list.add(mail(m));
        }
        return obj("messages", list);
    }

    /**
     * Marks the mail from that member read; the member is pushed a receipt when any of it was unread.
     */
    public Object markMessagesRead(Request request) {
        Account me = me(request);
        Account user = user(request.str("userId"));
        boolean unread = false;
        for (Message m : conversation(me, user.id)) {
            if (m.to.equals(me.id)) {
                unread |= !m.read;
                m.read = true;
            }
        }
        if (unread) {
            user.readPushes.add(obj("fromUserId", me.id));
        }
        return null;
    }

    /**
     * What the server has pushed to the user since the last call; each push is taken once.
     */
    public Object serverMessages(Request request) {
        Account me = me(request);
        JsonObject pushed = obj("mails", me.mailPushes, "readMessages", me.readPushes);
        me.mailPushes.clear();
        me.readPushes.clear();
        return pushed;
    }

    public Object unreadCount(Request request) {
        Account me = me(request);
        return unread(me, user(request.str("userId")).id);
    }

    /**
     * Hides the conversations from the user; the partners keep theirs.
     */
    @Rpc
    public Object deleteConversation(Request request) {
        Account me = me(request);
        for (String userId : request.strings("userIds")) {
            for (Message m : conversation(me, userId)) {
                m.hiddenFor.add(me.id);
            }
        }
        return null;
    }

    // ---- contact us

    public Object contactUsGet(Request request) {
        me(request);
        return new JsonParser().parse(CONTACT_US);
    }

    public Object contactUsSend(Request request) {
        Account me = me(request);
        JsonObject category = new JsonParser().parse(CONTACT_US).getAsJsonObject().getAsJsonObject("categories")
                .getAsJsonObject(String.valueOf(request.str("categoryId")));
        boolean valid = category != null && category.getAsJsonObject("subjects").has(String.valueOf(request.str("subjectId")))
                && !isBlank(request.str("message"));
        if (valid) {
            supportMessages.add(obj("userId", me.id, "categoryId", request.str("categoryId"), "subjectId", request.str("subjectId"),
                    "message", request.str("message"), "time", System.currentTimeMillis()));
        }
        return obj("status", valid ? "SEND" : "ERROR");
    }

    // ---- payment

    /**
     * Each zone's offer: the memberships on sale while the user is unpaid; once paid, the features
     * in the zones that offer them until those are bought too.
     */
    public Object paymentZones(Request request) {
        Account me = me(request);
        JsonObject zones = new JsonObject();
        for (String via : ZONES) {
            zones.add(via, zone(me, via));
        }
        return zones;
    }

    public Object gwStocks(Request request) {
        List<String> skus = new ArrayList<>(Arrays.asList(SKUS));
        skus.addAll(Arrays.asList(FEATURE_SKUS));
        return obj("packagesListData", skus);
    }

    public Object paymentPageVisit(Request request) {
        me(request).paymentPageVisits.add(obj("via", request.str("via"), "userId", request.str("userId"),
                "time", System.currentTimeMillis()));
        return null;
    }

    /**
     * The mobile site's payment page: the memberships on sale. This stand-in takes no payment on
     * the site; purchases go through the store.
     */
    String mobSitePage() {
        StringBuilder html = new StringBuilder("<html><body><h1>Membership</h1><ul>");
        for (String sku : SKUS) {
            html.append("<li>").append(sku).append("</li>");
        }
        return html.append("</ul><p>Payment on the site is not available on this server.</p></body></html>").toString();
    }

    /**
     * The server's contact details for payments.
     */
    public Object contactInfo(Request request) {
        me(request);
        return obj("supportPhone", "+1 555 0100", "supportEmail", "billing@example.com", "hotlineNumber", "+1 555 0199",
                "statementTitle", "APP MEMBERSHIP", "statementDetails", "+1 555 0199");
    }

    /**
     * Takes a Google purchase of a store item for this app, once per order id, and makes the user
     * paid (or, for a feature item, gives the features) for the item's days. Anything else is an
     * ERROR 481 (the app does not retry it).
     */
    public Object sendPurchaseOrder(Request r) {
        Account me = me(r);
        String orderId = null;
        String sku = null;
        boolean valid;
        try {
            Request order = new Request(new JsonParser().parse(r.str("purchaseData")).getAsJsonObject());
            orderId = order.str("orderId");
            sku = order.str("productId");
            valid = !isBlank(r.str("signatureData")) && !isBlank(orderId) && !isBlank(order.str("purchaseToken"))
                    && APP_PACKAGE.equals(order.str("packageName")) && order.integer("purchaseState") == 0
                    && (Arrays.asList(SKUS).contains(sku) || Arrays.asList(FEATURE_SKUS).contains(sku));
        } catch (RuntimeException e) {
            valid = false;
        }
        if (!valid) {
            throw new ApiError(481, "The purchase order is not valid");
        }
        if (!orderIds.add(orderId)) {
            throw new ApiError(481, "This purchase order is already known");
        }
        long days = Integer.parseInt(sku.substring(sku.lastIndexOf('.') + 1)) * DAY;
        if (Arrays.asList(FEATURE_SKUS).contains(sku)) {
            me.featuresUntil = Math.max(me.featuresUntil, System.currentTimeMillis()) + days;
        } else {
            me.paidUntil = Math.max(me.paidUntil, System.currentTimeMillis()) + days;
        }
        return null;
    }

    // ---- helpers

    /**
     * A JSON object of the name/value pairs; null values are left out when written.
     */
    static JsonObject obj(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.add((String) namesAndValues[i], LocalApiServer.GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return object;
    }

    private Account me(Request request) {
        String userId = request.session == null ? null : sessions.get(request.session);
        if (userId == null) {
            throw new ApiError(401, "Please log in");
        }
        Account me = accounts.get(userId);
        me.lastSeen = System.currentTimeMillis();
        return me;
    }

    private Account user(String userId) {
        Account user = userId == null ? null : accounts.get(userId);
        if (user == null) {
            throw new ApiError(404, "No such member");
        }
        return user;
    }

    private Account find(Predicate<Account> test) {
        for (Account a : accounts.values()) {
            if (test.test(a)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject signIn(Request request, Account account) {
        request.newSession = UUID.randomUUID().toString();
        sessions.put(request.newSession, account.id);
        account.lastSeen = System.currentTimeMillis();
        return profile(account, account);
    }

    private String checkLoginFree(String login, Account owner) {
        if (isBlank(login)) {
            throw new ApiError(400, "Please enter a screen name");
        }
        Account holder = find(a -> login.trim().equalsIgnoreCase(a.login));
        if (holder != null && holder != owner) {
            throw new ApiError(409, "This screen name is already taken");
        }
        return login.trim();
    }

    private String nextId(String prefix) {
        return prefix + ++lastId;
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * birthday in ms (form), or birthdayDate as yyyy-MM-dd (referral code); null when neither.
     */
    private static Long birthday(Request request) {
        if (request.str("birthday") != null) {
            return request.number("birthday");
        }
        try {
            String date = request.str("birthdayDate");
            return date == null ? null : LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "Bad value of birthdayDate");
        }
    }

    private static String opposite(String gender) {
        return gender == null ? null : gender.equals("MALE") ? "FEMALE" : "MALE";
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.min(Math.max(0, offset), list.size());
        int to = limit > 0 ? Math.min(list.size(), from + limit) : list.size();
        return list.subList(from, to);
    }

    private JsonObject profile(Account viewer, Account user) {
        long idle = System.currentTimeMillis() - user.lastSeen;
        JsonArray photoList = photos(user.photoIds);
        JsonObject profile = obj("id", user.id, "login", user.login, "age", user.age(), "gender", user.gender,
                "lookingFor", obj("gender", user.lookingFor), "geo", obj("city", user.city, "country", user.country),
                "status", obj("online", idle < ONLINE, "recentlyOnline", idle < DAY),
                "photos", photoList, "primaryPhoto", user.mainPhotoId == null ? null : photoJson(user.mainPhotoId),
                "photoCount", photoList.size(), "paid", user.isPaid(), "inited", true, "blockedUser", false,
                "reportedUser", viewer.reported.contains(user.id), "userAdmin", false,
                "photoChatAvailable", !user.safeMode, "stickersAvailable", true);
        if (viewer == user) {
            profile.add("activityCounters", obj("mail", unread(user, null)));
            profile.add("splits", LocalApiServer.GSON.toJsonTree(user.splits));
            profile.add("analyticsData", obj("userId", user.id, "gender", user.gender, "regActionWay", user.registrationWay,
                    "registrationDate", Instant.ofEpochMilli(user.registered).atZone(ZoneOffset.UTC).toLocalDate().toString()));
        }
        return profile;
    }

    private JsonArray profiles(Account viewer, List<Account> users) {
        JsonArray list = new JsonArray();
        for (Account a : users) {
            list.add(profile(viewer, a));
        }
        return list;
    }

    private JsonArray photos(List<String> photoIds) {
        JsonArray list = new JsonArray();
        for (String id : photoIds) {
            list.add(photoJson(id));
        }
        return list;
    }

    private JsonObject photoJson(String photoId) {
        String url = photoUrl(photoId);
        return obj("id", photoId, "avatarUrl", url, "previewUrl", url, "fullSizeUrl", url);
    }

    private String photoUrl(String photoId) {
        return server.getUrl() + "/photos/" + photoId;
    }

    private Photo storePhoto(Request request, Account owner, String recipient) {
        String base64 = request.str("photo");
        byte[] bytes;
        try {
            bytes = base64 == null ? new byte[0] : Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            throw new ApiError(400, "The photo could not be read");
        }
        try {
            Photo photo = new Photo(nextId("p"), owner.id, recipient, bytes);
            photos.put(photo.id, photo);
            return photo;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String ownPhoto(Account me, String photoId) {
        if (!me.photoIds.contains(photoId)) {
            throw new ApiError(404, "No such photo");
        }
        return photoId;
    }

    private JsonObject zone(Account me, String via) {
        boolean features = FEATURE_ZONES.contains(via) && me.featuresUntil < System.currentTimeMillis();
        return obj("actions", !me.isPaid() ? SKUS : features ? FEATURE_SKUS : new String[0], "paymentWay", me.paymentWay, "via", via);
    }

    private JsonObject send(Request request, String type, String imageUrl) {
        Account me = me(request);
        Account to = user(request.str("recipientId"));
        if (to == me || isBlank(request.str("body"))) {
            throw new ApiError(400, to == me ? "You can't write to yourself" : "The message is empty");
        }
        Message message = new Message(nextId("m"), me.id, to.id, type, request.str("body"), imageUrl);
        messages.add(message);
        to.mailPushes.add(mail(message));
        return obj("id", message.id, "antiScamBlockError", false);
    }

    private JsonObject mail(Message message) {
        return obj("id", message.id, "from", obj("id", message.from, "login", accounts.get(message.from).login), "to", message.to,
                "message", message.body, "time", message.time, "messageType", message.type, "read", message.read,
                "imbImage", message.imageUrl == null ? null : obj("fullSize", message.imageUrl));
    }

    private List<Message> conversation(Account me, String userId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.isBetween(me.id, userId) && m.isVisibleTo(me.id)) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * The user's unread messages from one member, or from anyone when userId is null.
     */
    private int unread(Account me, String userId) {
        int count = 0;
        for (Message m : messages) {
            count += m.to.equals(me.id) && !m.read && m.isVisibleTo(me.id) && (userId == null || m.from.equals(userId)) ? 1 : 0;
        }
        return count;
    }
}
