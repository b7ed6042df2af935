/*
 * Scanner driver over the static SerialInterface: start and stop open and close the port. decode
 * runs one blocking read on a worker, either the shared long-running pool or a caller-supplied
 * Executor. The result reaches the base handler as a success or failure message. An isDecode flag
 * held in this class lets only one read run at a time.
 */
package com.jw.iworker.device.pda.moudle;

import android.os.Message;
import android.support.annotation.NonNull;

import com.android.hardwaredecode.SerialInterface;
import com.jw.iworker.device.pda.base.BasePdaScanMoudle;
import com.jw.iworker.device.pda.callback.PdaScanCallback;
import com.jw.iworker.device.thread.ThreadPoolManager;

import java.util.concurrent.Executor;

public class ItekPdaScanModule extends BasePdaScanMoudle{
    /**
     * Separate from the base class flag; the overridden getter and setter below use this one.
     */
    private boolean isDecode;
    public ItekPdaScanModule(PdaScanCallback callback) {
        super(callback);
    }

    @Override
    public void setCallback(@NonNull PdaScanCallback callback){
        mCallback = null;
        mCallback = callback;
    }

    @Override
    public void start() {
        SerialInterface.start();
    }

    @Override
    public void stop() {
        SerialInterface.close();
    }

    @Override
    public void decode() {
        // A call while a read is pending returns without calling onStart.
        if(isDecode)return;
        isDecode = true;
        if(mCallback != null){
            mCallback.onStart();
        }
        // The read blocks, so it runs off the calling thread.
        ThreadPoolManager.getLongRunThreadPool().execute(getDecodeRunnable());
    }

    public void decode(@NonNull Executor executor) {
        if(isDecode)return;
        isDecode = true;
        if(mCallback != null){
            mCallback.onStart();
        }
        // With a null executor the flag is already set and no read runs, so later decode calls
        // return at once until setIsDecode(false).
        if(executor != null){
            executor.execute(getDecodeRunnable());
        }
    }

    @NonNull
    private Runnable getDecodeRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[1024];
                String decodeInfo = null;
                // Reads into a fixed 1024-byte buffer; a positive return means a code was read.
                int ret = SerialInterface.decode(buf, buf.length);
                // Without a callback no message is posted and isDecode is not cleared, so decode
                // stays blocked until setIsDecode(false).
                if (mCallback != null) {
                    Message msg = Message.obtain();
                    if (ret > 0) {
                        // The whole buffer is decoded with the default charset, not just ret
                        // bytes. trim later strips the trailing zero bytes, since they are at or
                        // below U+0020.
                        decodeInfo = new String(buf);
                        msg.what = STATUS_DECODE_SUCCESS;
                    } else {
                        decodeInfo = "decode failed!";
                        msg.what = STATUS_DECODE_FAIL;
                    }
                    // Cleared on the worker before posting, so a new decode can start before the
                    // callback runs.
                    isDecode = false;
                    msg.obj = decodeInfo.trim();
                    mHandle.sendMessage(msg);
                }
            }
        };
    }

    @Override
    public void destroy(){
        stop();
        // With the callback gone, a read still pending when it finishes posts nothing.
        mCallback = null;
    }

    @Override
    public boolean getIsDecode() {
        return isDecode;
    }

    @Override
    public void setIsDecode(boolean isDecode) {
        this.isDecode = isDecode;
    }
}
