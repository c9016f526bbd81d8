/*
 * Stand-in for tv.danmaku.ijk.media.player.IjkMediaPlayer of ijkplayer-java (the native ijkplayer,
 * which no registry serves). Only the members the project calls. It decodes and draws nothing:
 * prepareAsync opens the data source over http(s) on a background thread, reads the video size
 * from the onMetaData script tag at the head of an FLV stream, and reports prepared and that size;
 * a source that cannot be opened or read is reported as an error. Like the real player, it reports
 * on the looper of the thread that created it (the main looper when that thread has none), and
 * nothing after release. Options only tune the native player, so they are accepted and ignored.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_IO = -1004;
    private static final int TIMEOUT_MS = 10000;

    private final Handler mEventHandler;
    private String mPath;
    private Map<String, String> mHeaders;
    private volatile boolean mReleased;
    private OnPreparedListener mOnPreparedListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        mEventHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static void native_profileEnd() {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        mPath = path;
        mHeaders = headers;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void prepareAsync() {
        new Thread(() -> {
            int[] size;
            try {
                URLConnection connection = new URL(mPath).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (mHeaders != null) {
                    for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try (DataInputStream in = new DataInputStream(connection.getInputStream())) {
                    size = readFlvVideoSize(in);
                }
            } catch (IOException e) {
                post(() -> {
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    }
                });
                return;
            }
            post(() -> {
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(this);
                }
                if (size != null && mOnVideoSizeChangedListener != null) {
                    mOnVideoSizeChangedListener.onVideoSizeChanged(this, size[0], size[1], 1, 1);
                }
            });
        }, "IjkMediaPlayer").start();
    }

    public void release() {
        mReleased = true;
    }

    private void post(Runnable event) {
        mEventHandler.post(() -> {
            if (!mReleased) {
                event.run();
            }
        });
    }

    /**
     * Returns {width, height} from the first tag when it is the onMetaData script tag, or null
     * when the data is not FLV or carries no size there.
     */
    private static int[] readFlvVideoSize(DataInputStream in) throws IOException {
        byte[] header = new byte[9];
        in.readFully(header);
        if (header[0] != 'F' || header[1] != 'L' || header[2] != 'V') {
            return null;
        }
        // The rest of the header up to its data offset, then PreviousTagSize0.
        in.readFully(new byte[ByteBuffer.wrap(header, 5, 4).getInt() - 9 + 4]);
        int tagType = in.readUnsignedByte();
        int dataSize = in.readUnsignedShort() << 8 | in.readUnsignedByte();
        in.readFully(new byte[7]);
        byte[] data = new byte[dataSize];
        in.readFully(data);
        if (tagType != 18) {
            return null;
        }
        ByteBuffer amf = ByteBuffer.wrap(data);
        if (amf.get() != 2 || !"onMetaData".equals(readAmfString(amf))) {
            return null;
        }
        // An ECMA array carries a count before its properties; an object does not.
        if (amf.get() == 8) {
            amf.getInt();
        }
        double width = 0;
        double height = 0;
        while (amf.remaining() > 3) {
            String key = readAmfString(amf);
            int valueType = amf.get();
            if (valueType == 0) {
                double value = amf.getDouble();
                if ("width".equals(key)) {
                    width = value;
                } else if ("height".equals(key)) {
                    height = value;
                }
            } else if (valueType == 1) {
                amf.get();
            } else if (valueType == 2) {
                readAmfString(amf);
            } else {
                // The object end marker, or a value this reader does not walk.
                break;
            }
        }
        return width > 0 && height > 0 ? new int[]{(int) width, (int) height} : null;
    }

    private static String readAmfString(ByteBuffer amf) {
        byte[] bytes = new byte[amf.getShort() & 0xFFFF];
        amf.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
