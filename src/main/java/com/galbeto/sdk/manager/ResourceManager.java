/*
 * Holds the app's shared image and emoji resources. It installs a process-wide Picasso instance
 * with a memory LruCache and an OkHttp disk cache, builds a fixed emoji table, and reads the
 * sticker set from resources on first use. The constructor sets Picasso's singleton, so it must
 * run before any other Picasso.with call; loadImage and postLoadImage rely on that instance.
 * applyEmojiSpans and insertEmoji look up codes in the table from initEmojis and lay
 * bottom-aligned ImageSpans over matching code points. getPhotoSize, getStatusIcon and
 * getHalfScreenSize pick display values from screen metrics, network state and profile status.
 */
package com.galbeto.sdk.manager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.DrawableIds;
import com.galbeto.sdk.R;
import com.galbeto.sdk.ui.widget.emojismile.Emoji;
import com.galbeto.sdk.ui.widget.emojismile.EmojiEditText;
import com.galbeto.sdk.util.DeviceHelper;
import com.galbeto.sdk.util.Logger;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tn.network.core.models.data.PhotoSize;
import tn.network.core.models.data.profile.Profile;

public class ResourceManager {

    private final Context context;
    private Handler mainHandler;
    /**
     * The memory cache handed to Picasso in initPicasso; getCache returns this same object, so
     * evicting through it affects Picasso's loads.
     */
    private LruCache cache;
    /**
     * Half of the smaller screen side in pixels, fixed at construction and not updated afterwards.
     */
    private int halfScreenSize;

    DatingApplication app;
    private NetworkManager networkManager;

    /**
     * initEmojis runs here, so emojis is non-null before any span method is called. initPicasso
     * sets Picasso's singleton, so building a second ResourceManager in the same process makes
     * Picasso throw IllegalStateException.
     */
    public ResourceManager(Context context) {
        this.context = context;
        this.app = (DatingApplication) context.getApplicationContext();
        this.networkManager = app.getNetworkManager();
        mainHandler = new Handler(Looper.getMainLooper());
        initEmojis();
        initPicasso();

        // Example: a 1080 x 1920 screen gives min 1080, times 0.5, which is 540. An odd side such
        // as 1081 gives 540.5, which the cast truncates to 540. Because the smaller side is used,
        // portrait and landscape give the same value.
        halfScreenSize = (int) (Math.min(
                app.getResources().getDisplayMetrics().widthPixels,
                app.getResources().getDisplayMetrics().heightPixels) *
                0.5f);

    }

    private void initPicasso() {
        // An LruCache built from a Context is sized by Picasso from the device's available memory.
        cache = new LruCache(app);
        // HTTP client with a disk cache in the app's cache directory
        okhttp3.OkHttpClient httpClient = app.getNetworkManager().getHttpClient().newBuilder().cache(
                new okhttp3.Cache(app.getCacheDir(),
                Integer.MAX_VALUE))
                .build();
        // RGB_565 stores 2 bytes per pixel and drops alpha. That halves bitmap memory compared
        // with ARGB_8888, but decoded images lose transparency.
        Picasso picasso =  new Picasso.Builder(context).memoryCache(cache).downloader(new OkHttp3Downloader(httpClient))
                .defaultBitmapConfig(Bitmap.Config.RGB_565).build();
        // In debug builds Picasso marks each image with a colored indicator showing whether it
        // came from memory, disk or network, and logs its requests.
        picasso.setIndicatorsEnabled(Logger.isDebug());
        picasso.setLoggingEnabled(Logger.isDebug());

        // From here on Picasso.with returns this instance. If with() already ran, the singleton
        // exists and this call throws.
        Picasso.setSingletonInstance(picasso);
    }

    public LruCache getCache() {
        return cache;
    }

    /**
     * Picasso holds a Target only weakly, so the caller must keep a strong reference to callback
     * until it fires, or the load can be dropped silently.
     */
    public void loadImage(String url, Target callback) {
        Picasso.with(app).load(url).into(callback);
    }

    /**
     * Picasso's into() must be called on the main thread. This variant posts a PostLoadTask, built
     * from this manager, the URL and the target, to the main looper, so it can be called from
     * other threads; the load starts only when the main queue reaches the task.
     */
    public void postLoadImage(String url, Target callback) {
        mainHandler.post(new PostLoadTask(this, url, callback));
    }

    public void loadImage(String url, ImageView imageView) {
        Picasso.with(app).load(url).into(imageView);
    }

    /**
     * Filled once by the constructor; getEmojis returns entries in the order they are added below.
     */
    protected List<Emoji> emojis;

    /**
     * Each entry pairs an emoji code with a bracketed name and a drawable from DrawableIds. The
     * codes are either a single char or a surrogate pair, which is what the code-point stepping in
     * applyEmojiSpans and insertEmoji relies on.
     */
    protected void initEmojis() {
        emojis = new ArrayList<>();

        emojis.add(new Emoji("\uD83D\uDE09", "[wink]",          DrawableIds.wink));
        emojis.add(new Emoji("\uD83D\uDE0F", "[smirk]",            DrawableIds.smirk));
        emojis.add(new Emoji("\uD83D\uDE0E", "[sunglasses]",    DrawableIds.sunglasses));
        emojis.add(new Emoji("\uD83D\uDE04", "[smile]",             DrawableIds.smile));
        emojis.add(new Emoji("\uD83D\uDE06", "[laughing]",          DrawableIds.laughing));
        emojis.add(new Emoji("\uD83D\uDE0A", "[blush]",             DrawableIds.blush));
        emojis.add(new Emoji("\uD83D\uDE1B", "[stuck_out_tongue]",  DrawableIds.stuck_out_tongue));
        emojis.add(new Emoji("\uD83D\uDE07", "[innocent]",          DrawableIds.innocent));
        emojis.add(new Emoji("\uD83D\uDE36", "[no_mouth]",          DrawableIds.no_mouth));
        emojis.add(new Emoji("\uD83D\uDE15", "[confused]",          DrawableIds.confused));
        emojis.add(new Emoji("\uD83D\uDE24", "[triumph]",           DrawableIds.triumph));
        emojis.add(new Emoji("\uD83D\uDE31", "[scream]",            DrawableIds.scream));
        emojis.add(new Emoji("\uD83D\uDE1F", "[worried]",           DrawableIds.worried));
        emojis.add(new Emoji("\uD83D\uDE22", "[cry]",               DrawableIds.cry));
        emojis.add(new Emoji("\uD83D\uDE20", "[smile_angry]",       DrawableIds.smile_angry));
        emojis.add(new Emoji("\uD83D\uDC4D", "[like]",              DrawableIds.like));
        emojis.add(new Emoji("\uD83D\uDC4E", "[dislike]",           DrawableIds.dislike));
        emojis.add(new Emoji("\uD83D\uDC4F", "[clap]",              DrawableIds.clap));
        emojis.add(new Emoji("\uD83D\uDC4C", "[ok_hand]",           DrawableIds.ok_hand));
        emojis.add(new Emoji("\uD83D\uDC4B", "[wave]",              DrawableIds.wave));
        emojis.add(new Emoji("\uD83C\uDF82", "[birthday]",          DrawableIds.birthday));
        emojis.add(new Emoji("\uD83C\uDF7A", "[smile_beer]",        DrawableIds.smile_beer));
        emojis.add(new Emoji("\uD83D\uDE47", "[bow]",               DrawableIds.bow));
        emojis.add(new Emoji("\uD83D\uDD52", "[clock1130]",         DrawableIds.clock1130));
        emojis.add(new Emoji("\u26C5", "[cloud]",           DrawableIds.cloud));
        emojis.add(new Emoji("\u2615", "[coffee]",           DrawableIds.coffee));
        emojis.add(new Emoji("\uD83C\uDF54", "[hamburger]",           DrawableIds.hamburger));
        emojis.add(new Emoji("\uD83D\uDE49", "[hear_no_evil]",           DrawableIds.hear_no_evil));
        emojis.add(new Emoji("\uD83D\uDC96", "[heart]",           DrawableIds.heart));
        emojis.add(new Emoji("\uD83D\uDC8B", "[kiss]",           DrawableIds.kiss));
        emojis.add(new Emoji("\uD83D\uDCB0", "[moneybag]",           DrawableIds.moneybag));
        emojis.add(new Emoji("\uD83D\uDCAA", "[muscle]",           DrawableIds.muscle));
        emojis.add(new Emoji("\uD83C\uDFB5", "[musical_note]",           DrawableIds.musical_note));
        emojis.add(new Emoji("\uD83C\uDF39", "[rose]",           DrawableIds.rose));
        emojis.add(new Emoji("\uD83C\uDF1F", "[star]",           DrawableIds.star));
        emojis.add(new Emoji("\u26C5", "[cloud]",           DrawableIds.cloud));
        emojis.add(new Emoji("\u2600", "[sunny]",           DrawableIds.sunny));
        emojis.add(new Emoji("\uD83D\uDCAD", "[thought_balloon]",           DrawableIds.thought_balloon));
        emojis.add(new Emoji("\uD83C\uDF79", "[tropical_drink]",           DrawableIds.tropical_drink));

    }

    /**
     * Returns the field itself, so changes made by callers also change the lookups done by
     * applyEmojiSpans.
     */
    public List<Emoji> getEmojis() {
        return emojis;
    }

    private Map<String, Integer> stickers;

    /**
     * The sticker set in its resource order: each sticker's id, the name of its image, and the
     * image. Read from the resources once, on the first call.
     */
    public Map<String, Integer> getStickers() {
        if (stickers == null) {
            stickers = new LinkedHashMap<>();
            // Each array entry is a drawable reference, and its resource entry name becomes the
            // map key. If a name repeats, the key keeps its first position but takes the last
            // image id.
            TypedArray images = context.getResources().obtainTypedArray(R.array.stickers);
            for (int i = 0; i < images.length(); i++) {
                int image = images.getResourceId(i, 0);
                stickers.put(context.getResources().getResourceEntryName(image), image);
            }
            // A TypedArray must be recycled once read, and no values can be read from it
            // afterwards.
            images.recycle();
        }
        return stickers;
    }

    /**
     * Compares each emoji's code with equals and returns the drawable id of the first match. It
     * returns -1 when nothing matches, including for an empty list.
     */
    public int findEmojiResource(List<Emoji> emojis, String emoji) {
        for(Emoji em : emojis) {
            if(em.getCode().equals(emoji)) {
                return em.getResourceId();
            }
        }

        return -1;
    }

    /**
     * Steps through the text one char index at a time and tests the code point starting at each
     * index against the emoji table; each match gets an ImageSpan over exactly that code point.
     * Example: a surrogate-pair emoji at index 3 gets a span from 3 to 5, and at index 4 the lone
     * low surrogate matches no code.
     */
    public void applyEmojiSpans(Context context, Spannable text) {
        String content = text.toString();
        for (int i = 0; i < content.length(); i++) {

            // offsetByCodePoints(i, 1) gives the end of the code point at i: i + 2 for a surrogate
            // pair, i + 1 otherwise.
            String subs = content.subSequence(i, content.offsetByCodePoints(i, 1)).toString();

            // trim turns a whitespace character into an empty string, which matches none of the
            // codes in the table.
            String trim = subs.trim();
            int resourceId = findEmojiResource(emojis, trim);

            if(resourceId != -1) {
                // Earlier spans are not removed, so running this twice on the same Spannable
                // stacks two ImageSpans on each emoji.
                text.setSpan(new ImageSpan(context, resourceId, ImageSpan.ALIGN_BOTTOM), i,
                        content.offsetByCodePoints(i, 1),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Inserts only the first code point of the emoji's code at the selection start and covers it
     * with a bottom-aligned ImageSpan. Example: a surrogate-pair code inserted at position 5 spans
     * 5 to 7. The span end is taken from the same offsetByCodePoints value as the insert, so it
     * always matches the inserted length.
     */
    public void insertEmoji(Context context, Emoji emoji, EmojiEditText editText) {
        String emojiAsUnicode = emoji.getCode();

        int startIndex = editText.getSelectionStart();

        editText.getText().insert(startIndex, emojiAsUnicode, 0, emojiAsUnicode.offsetByCodePoints(0,1));
        int resource = emoji.getResourceId();
        // A resource id of -1 skips the span and leaves only the inserted character.
        if(resource != -1) {
            ImageSpan imageSpan = new ImageSpan(context, resource, ImageSpan.ALIGN_BOTTOM);
            editText.getText().setSpan(imageSpan, startIndex, emojiAsUnicode.offsetByCodePoints(0, 1) + startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Chooses a base size from the screen width in pixels: up to 320 gives SMALL, up to 700 gives
     * NORMAL, and anything wider gives LARGE. For example, a width of 480 gives NORMAL.
     */
    public PhotoSize getPhotoSize() {
        int layoutWidth = context.getResources().getDisplayMetrics().widthPixels;
        PhotoSize photoSize;
        if(layoutWidth <= 320) {
            photoSize = PhotoSize.SMALL;
        }
        else if (layoutWidth <= 700) {
            photoSize = PhotoSize.NORMAL;
        }
        else {
            photoSize = PhotoSize.LARGE;
        }

        // On a low-performance device or off Wi-Fi the size drops one step, and SMALL stays SMALL.
        // For example, a width of 720 gives LARGE, which becomes NORMAL here. The step works on
        // ordinal(), so it follows the enum's declaration order.
        if(DeviceHelper.isLowPerformanceDevice(app) || !networkManager.isWifiConnected()) {
            int ordinal = Math.max(photoSize.ordinal() - 1, PhotoSize.SMALL.ordinal());
            photoSize = PhotoSize.values()[ordinal];
        }

        return photoSize;
    }

    /**
     * A null profile or a null status gives the offline icon. Otherwise online is checked before
     * recently online, and a profile that is neither gets offline.
     */
    public int getStatusIcon(Profile profile) {
        if (profile != null && profile.getStatus() != null) {
            return profile.getStatus().isOnline() ? DrawableIds.ic_status_online_vector_wrapper :
                    profile.getStatus().isRecentlyOnline() ? DrawableIds.ic_status_recently_online_vector_wrapper : DrawableIds.ic_status_offline_vector_wrapper;
        } else {
            return DrawableIds.ic_status_offline_vector_wrapper;
        }
    }

    public int getHalfScreenSize() {
        return halfScreenSize;
    }
}
