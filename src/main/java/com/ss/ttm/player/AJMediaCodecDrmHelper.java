/*
 * Manages one DRM session on behalf of a media decoder and returns 0 on success or a negative code
 * on failure. openDrm opens a session through AJMediaDrmManager, runs its license key request and
 * builds a MediaCrypto from it; openDrmV2 instead reuses the session already stored in the
 * manager. closeDrm releases both. While a session is open, the query methods report whether
 * secure decoding is needed. fillMediaCodecCryptoInfo refills a single reusable
 * MediaCodec.CryptoInfo per sample, which getCryptoInfo hands out.
 */
package com.ss.ttm.player;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ss.ttm.utils.AVLogger;

public  class AJMediaCodecDrmHelper {

    private static final String TAG = "JAJMediaCodecDrmHelper";

    private AJMediaDrm mAJMediaDrm;
    private MediaCrypto mMediaCrypto;
    private MediaCodec.CryptoInfo mCryptoInfo;


    @RequiresApi(api = 18)
    public int openDrm(String licenseUrl, String pssh, boolean isOverseas) {

        // Out-parameter the manager fills with a negative code; if a call fails without writing
        // it, it stays 0 and the branches below map that to -1.
        int[] result = new int[1];

        mAJMediaDrm = AJMediaDrmManager.getInstance().OpenDrm(isOverseas, result);
        if (mAJMediaDrm == null) {

            AVLogger.Error(TAG, this, "AJMediaDrmManager OpenDrm failed!");

            if (result[0] < 0) {
                return result[0];
            } else {
                return -1;
            }
        }

        // Keys are requested only after a session is open, and on failure that session is closed
        // before the code is returned.
        if (!AJMediaDrmManager.getInstance().doKeyRequest(mAJMediaDrm, licenseUrl, pssh, result)) {

            AVLogger.Error(TAG, this, "AJMediaDrmManager postKeyRequest failed!");

            AJMediaDrmManager.getInstance().closeDrm(mAJMediaDrm);

            if (result[0] < 0) {
                return result[0];
            } else {
                return -1;
            }
        }

        // -2 separates a MediaCrypto failure from the manager's own negative codes.
        mMediaCrypto = mAJMediaDrm.generateMediaCrypto();
        if (mMediaCrypto == null) {

            AVLogger.Error(TAG, this, "generate MediaCrypto failed!");

            AJMediaDrmManager.getInstance().closeDrm(mAJMediaDrm);

            return -2;
        }

        return 0;
    }

    @RequiresApi(api = 18)
    public int openDrmV2( boolean isOverseas) {

        // No key request here: this relies on setAJMediaDrm having stored an instance that already
        // has a MediaCrypto, and on failure it closes that shared instance.
        mAJMediaDrm = AJMediaDrmManager.getInstance().getAjMediaDrm();
        if (mAJMediaDrm == null) {

            AVLogger.Error(TAG, this, "AJMediaDrmManager getAjMediaDrm failed!");

            return -1;
        }

        mMediaCrypto = mAJMediaDrm.getMediaCrypto();
        if (mMediaCrypto == null) {

            AVLogger.Error(TAG, this, "openDrmV2 generate MediaCrypto failed!");

            AJMediaDrmManager.getInstance().closeDrm(mAJMediaDrm);

            return -2;
        }

        return 0;
    }

    @TargetApi(21)
    public void closeDrm() {

        // The crypto object is released before the session it came from is closed, and both fields
        // are nulled so a repeated call does nothing.
        if (mMediaCrypto != null) {
            mMediaCrypto.release();
            mMediaCrypto = null;
        }

        if (mAJMediaDrm != null) {
            AJMediaDrmManager.getInstance().closeDrm(mAJMediaDrm);
            mAJMediaDrm = null;
        }
    }

    /**
     * drm是否支持解密并渲染
     */
    public boolean drmSupportSecureDecoder() {

        // Returns true for any level other than "L3", a null level included; with no open session
        // it returns false.
        if (mAJMediaDrm != null) {
            String security_level = mAJMediaDrm.getSecurityLevel();
            return !"L3".equals(security_level);
        }

        return false;
    }

    public boolean drmNeedSecureDecoder(String mime) {

        boolean result = false;
        // The MediaCrypto answer is only logged; the returned value comes from the drm wrapper
        // alone.
        boolean cryptoForSecureResult = false;

        if (mAJMediaDrm != null) {
            result = mAJMediaDrm.needSecureDecoder();
        }

        if (mMediaCrypto != null) {
            cryptoForSecureResult = mMediaCrypto.requiresSecureDecoderComponent(mime);
        }

        AVLogger.Debug(TAG, this, "drmNeedSecureDecoder : " + result + " , cryptoRequireSecureDecoder : " + cryptoForSecureResult);

        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void fillMediaCodecCryptoInfo(
            byte[] key,
            byte[] iv,
            int mBlockCount,
            int mSkipCount,
            int[] clears,
            int[] encrys,
            int subSampleCount,
            int mode
    ) {
        // One CryptoInfo is reused across calls, so a caller must use the object from
        // getCryptoInfo before the next fill overwrites it.
        if (mCryptoInfo == null) {
            mCryptoInfo = new MediaCodec.CryptoInfo();
        }

        mCryptoInfo.mode = mode;
        mCryptoInfo.key = key;
        mCryptoInfo.iv = iv;
        mCryptoInfo.numSubSamples = subSampleCount;
        // The arrays only grow: with subSampleCount 2 and an existing length of 4, they are reused
        // and only entries 0 and 1 are overwritten, while numSubSamples bounds what is read.
        if (mCryptoInfo.numBytesOfClearData == null || mCryptoInfo.numBytesOfClearData.length < subSampleCount) {
            mCryptoInfo.numBytesOfClearData = new int[subSampleCount];
        }

        if (mCryptoInfo.numBytesOfEncryptedData == null || mCryptoInfo.numBytesOfEncryptedData.length < subSampleCount) {
            mCryptoInfo.numBytesOfEncryptedData = new int[subSampleCount];
        }

        // clears and encrys must each hold at least subSampleCount entries.
        for (int i = 0; i < subSampleCount; i++) {
            mCryptoInfo.numBytesOfClearData[i] = clears[i];
            mCryptoInfo.numBytesOfEncryptedData[i] = encrys[i];
        }

        // The pattern means mBlockCount encrypted blocks followed by mSkipCount clear blocks,
        // repeated.
        mCryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(mBlockCount, mSkipCount));
    }

    public MediaCodec.CryptoInfo getCryptoInfo() {
        return mCryptoInfo;
    }

    public MediaCrypto getMediaCrypto() {
        return mMediaCrypto;
    }
}
