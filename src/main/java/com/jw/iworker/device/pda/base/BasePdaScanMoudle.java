/*
 * Base for barcode scanner drivers. A worker posts a Message with a STATUS_* code and the text to
 * mHandle, which turns it into onSuccess or onFail on the handler's thread. Subclasses supply
 * start, stop, decode and destroy.
 */
package com.jw.iworker.device.pda.base;

import android.os.Handler;
import android.os.Message;

import com.jw.iworker.device.pda.callback.PdaScanCallback;
import com.jw.iworker.device.pda.exception.PdaScanException;
import com.jw.iworker.device.pda.intf.IPdaScanMoudle;

public abstract class BasePdaScanMoudle implements IPdaScanMoudle{
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_START_DECODE =  1;
    public static final int STATUS_DECODE_SUCCESS = 2;
    public static final int STATUS_DECODE_FAIL = 3;

    private boolean isDecode;
    public PdaScanCallback mCallback;

    public BasePdaScanMoudle(PdaScanCallback callback) {
        mCallback = callback;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the module, so
     * that thread needs a looper and receives every callback.
     */
    protected Handler mHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the success and fail codes are dispatched, and msg.obj must then be a String;
            // other codes are ignored.
            switch (msg.what){
                case STATUS_DECODE_SUCCESS:
                    if(mCallback != null){
                        mCallback.onSuccess((String) msg.obj);
                    }
                    break;
                case STATUS_DECODE_FAIL:
                    if(mCallback != null){
                        mCallback.onFail(new PdaScanException((String) msg.obj));
                    }
                    break;
            }
        }
    };

    @Override
    public abstract void start();

    @Override
    public abstract void stop();

    @Override
    public abstract void decode();

    @Override
    public abstract void destroy();
    public boolean getIsDecode(){
        return isDecode;
    }
    public void setIsDecode(boolean isDecode){
        this.isDecode = isDecode;
    }

}
