/*
 * Client-side proxy for media content; getMediaContent sends an empty request as transaction 4 and
 * reads a wrapped object back from the reply.
 */
package app.ads;

import android.os.IBinder;

public final class MediaContentProxy extends BaseProxy implements MediaContent {
    public MediaContentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IMediaContent");
    }

    @Override
    public final dynamic.WrappedObject getMediaContent() {
        return reply.ReplyReader.readWrapper(transact(newRequest(), 4));
    }
}
