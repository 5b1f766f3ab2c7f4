package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

public final class OooO00o_2 {
    private interface OooOO0O_2 {
        int OooO00o(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Asks the parsers in list order and returns the first result other than -1; an empty list, or
     * no parser answering, gives -1.
     */
    private static int OooO0Oo(List<ImageHeaderParser> list, OooOO0O_2 orientationCallback) throws IOException {
        int size = list.size();
        int orientation;
        for (int i = 0; i < size; i++) {
            orientation = orientationCallback.OooO00o(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * A null stream yields -1 without consulting any parser. Every parser reads from the same
     * mark.
     */
    public static int OooO0O0(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Wrap streams without mark support so the reset after each parser works.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Parsers may read up to 5 MiB (5 * 1024 * 1024 = 5242880 bytes); past that, reset is no
        // longer guaranteed to return to the mark.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return OooO00o_2.OooO0Oo(list, new OooOO0O_2() {
            @Override
            public int OooO00o(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, pool);
                } finally {
                    // Reset in finally so the next parser starts from the mark even when this one
                    // threw.
                    markedStream.reset();
                }
            }
        });
    }

    public static int OooO0OO(List<ImageHeaderParser> list, final ByteBuffer buffer, final ArrayPool pool) throws IOException {
        if (buffer == null) {
            return -1;

        }
        return OooO00o_2.OooO0Oo(list, new OooOO0O_2() {
            @Override
            public int OooO00o(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(buffer, pool);
                } finally {
                    // Rewind after every parser, on success or failure, so the next one reads the
                    // buffer from its start.
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * Each parser gets a fresh pooled stream over the descriptor instead of sharing one marked
     * stream.
     */
    public static int OooO00o(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool pool) throws IOException {
        return OooO00o_2.OooO0Oo(list, new OooOO0O_2() {
            @Override
            public int OooO00o(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                int orientation;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    orientation = imageHeaderParser.getOrientation(stream, pool);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * A null stream gives UNKNOWN; otherwise the stream is marked and reset around each parser, as
     * in the orientation variant.
     */
    public static ImageHeaderParser.ImageType OooO0o(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return OooO00o_2.OooO0oo(list, new OooOOO0_2() {
            @Override
            public ImageHeaderParser.ImageType OooO00o(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN without consulting any parser.
     */
    public static ImageHeaderParser.ImageType OooO0oO(List<ImageHeaderParser> list, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;

        }
        return OooO00o_2.OooO0oo(list, new OooOOO0_2() {
            @Override
            public ImageHeaderParser.ImageType OooO00o(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(buffer);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType OooO0o0(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool pool) throws IOException {
        return OooO00o_2.OooO0oo(list, new OooOOO0_2() {
            @Override
            public ImageHeaderParser.ImageType OooO00o(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                ImageHeaderParser.ImageType imageType;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    imageType = imageHeaderParser.getType(stream);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return imageType;
            }
        });
    }

    private interface OooOOO0_2 {
        ImageHeaderParser.ImageType OooO00o(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Same first-answer rule as for orientation: the first type other than UNKNOWN wins, otherwise
     * UNKNOWN.
     */
    private static ImageHeaderParser.ImageType OooO0oo(List<ImageHeaderParser> list, OooOOO0_2 typeCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType imageType = typeCallback.OooO00o(list.get(i));
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
