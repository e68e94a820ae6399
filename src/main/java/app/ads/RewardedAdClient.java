/*
 * Client-side binder proxy for a remote rewarded-ad interface. Each method packs its arguments
 * into a Parcel from obtainData and sends it under a fixed transaction code. Load and show send
 * the same arguments and differ only in code, 14 against 1. Only getVideoController reads a reply,
 * and it turns the returned binder into a VideoController.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import client.AdRequestParcel;
import client.VideoController;
import client.VideoControllerStub;
import dynamic.ObjectWrapper;

public final class RewardedAdClient extends BaseProxy implements RewardedAdInterface {
    public RewardedAdClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
    }

    @Override // app.ads.RewardedAdInterface
    public final void showRewardedAd(AdRequestParcel adRequestParcel, RewardedAdCallback rewardedAdCallback) {
        Parcel data = obtainData();
        ParcelUtils.set(data, adRequestParcel);
        ParcelUtils.writeStrongInterface(data, rewardedAdCallback);
        transactVoid(data, 1);
    }

    @Override // app.ads.RewardedAdInterface
    public final void setListener(FullScreenContentCallback fullScreenContentCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, fullScreenContentCallback);
        transactVoid(data, 2);
    }

    @Override // app.ads.RewardedAdInterface
    public final void loadRewardedAd(AdRequestParcel adRequestParcel, RewardedAdCallback rewardedAdCallback) {
        Parcel data = obtainData();
        ParcelUtils.set(data, adRequestParcel);
        ParcelUtils.writeStrongInterface(data, rewardedAdCallback);
        transactVoid(data, 14);
    }

    @Override // app.ads.RewardedAdInterface
    public final void setImmersiveMode(ObjectWrapper objectWrapper) {
        Parcel data = obtainData();
        // The ObjectWrapper is written as a binder interface, not as a parcelable value.
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        transactVoid(data, 5);
    }

    @Override // app.ads.RewardedAdInterface
    public final VideoController getVideoController() {
        Parcel data = obtainData();
        Parcel reply = transactForResult(data, 12);
        // The reply is recycled only after the binder has been read from it.
        VideoController videoController = VideoControllerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return videoController;
    }
}
