/*
 * Holds one shared Gson built once at class load; PhoenixAPI uses it for request bodies and
 * answers, and the Parcelable models use it for their Parcel JSON. The Date and File adapters are
 * wrapped with nullSafe, so they never see null themselves. The mail factory runs before the
 * reflective adapter for MailMessagePhoenix and chooses the concrete class by looking at the JSON.
 */
package tn.phoenix.api;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import tn.network.core.models.data.ImageMailMessagePhoenix;
import tn.network.core.models.data.MailMessagePhoenix;
import tn.network.core.models.data.chatrooms.MailType;

/**
 * The Gson that reads and writes the server's JSON. Only @Expose fields take part; a Date travels
 * as epoch milliseconds; a File is sent as its content in base64 (photo uploads); a mail message
 * whose messageType is IMB_IMAGE is read as an ImageMailMessagePhoenix.
 */
public final class GsonConfig {

    /**
     * Gson instances are thread-safe, so this single instance can serve the parsing and action
     * threads at the same time.
     */
    private static final Gson DEFAULT = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(Date.class, new DateAdapter().nullSafe())
            .registerTypeAdapter(File.class, new FileAdapter().nullSafe())
            .registerTypeAdapterFactory(new MailMessageAdapterFactory())
            .create();

    private GsonConfig() {
    }

    public static Gson getDefault() {
        return DEFAULT;
    }

    private static final class DateAdapter extends TypeAdapter<Date> {

        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            // Example: a Date one second after the epoch is written as the number 1000.
            out.value(value.getTime());
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            // Expects a number; a quoted number like "1000" is still accepted, but a non-numeric
            // string throws.
            return new Date(in.nextLong());
        }
    }

    private static final class FileAdapter extends TypeAdapter<File> {

        @Override
        public void write(JsonWriter out, File value) throws IOException {
            InputStream in = new FileInputStream(value);
            try {
                // The buffer is sized from the file length taken before reading. The loop is
                // needed because a single read call may return fewer bytes than asked.
                byte[] bytes = new byte[(int) value.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    // A stream that ends before the buffer is full becomes an IOException, instead
                    // of sending trailing zero bytes.
                    if (n < 0) {
                        throw new IOException("Short read of " + value);
                    }
                    read += n;
                }
                // NO_WRAP keeps the base64 on one line, so the JSON string has no line breaks; for
                // example, 3 bytes become 4 characters.
                out.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
            } finally {
                // Closes the stream even when reading or encoding fails.
                in.close();
            }
        }

        @Override
        public File read(JsonReader in) throws IOException {
            // Reading is refused, so any answer with a non-null value for a File field fails to
            // parse; a JSON null is handled by the nullSafe wrapper first.
            throw new IOException("A file is only ever sent");
        }
    }

    private static final class MailMessageAdapterFactory implements TypeAdapterFactory {

        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Handles only the exact class MailMessagePhoenix; returning null lets Gson pick its
            // usual adapter for every other type, ImageMailMessagePhoenix included.
            if (type.getRawType() != MailMessagePhoenix.class) {
                return null;
            }
            // getDelegateAdapter skips this factory and yields the reflective adapter; getAdapter
            // here would return this factory's adapter again and recurse.
            final TypeAdapter<MailMessagePhoenix> plain = gson.getDelegateAdapter(this, TypeToken.get(MailMessagePhoenix.class));
            // ImageMailMessagePhoenix is not the exact class checked above, so this resolves to
            // its ordinary reflective adapter.
            final TypeAdapter<ImageMailMessagePhoenix> image = gson.getAdapter(ImageMailMessagePhoenix.class);
            // The tree adapter lets read buffer one whole object before choosing which adapter
            // parses it.
            final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return (TypeAdapter<T>) new TypeAdapter<MailMessagePhoenix>() {
                @Override
                public void write(JsonWriter out, MailMessagePhoenix value) throws IOException {
                    // Chooses by runtime class, so an image message held as a MailMessagePhoenix
                    // still writes its image fields.
                    if (value instanceof ImageMailMessagePhoenix) {
                        image.write(out, (ImageMailMessagePhoenix) value);
                    } else {
                        plain.write(out, value);
                    }
                }

                @Override
                public MailMessagePhoenix read(JsonReader in) throws IOException {
                    // A JSON null becomes a null message without building a tree.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    // The whole object is read first because messageType may come after the other
                    // fields in the JSON.
                    JsonElement json = elements.read(in);
                    // getAsJsonObject throws IllegalStateException when the value is not an
                    // object, for example an array.
                    JsonElement messageType = json.getAsJsonObject().get("messageType");
                    // Example: "messageType":"IMB_IMAGE" picks the image adapter; "CHAT", a
                    // missing field, or lower-case "imb_image" pick the plain one.
                    boolean isImage = messageType != null && MailType.IMB_IMAGE.name().equals(messageType.getAsString());
                    return isImage ? image.fromJsonTree(json) : plain.fromJsonTree(json);
                }
            };
        }
    }
}
