/*
 * Base presenter holding its view and model. The view is kept as a strong field and as a weak
 * reference; attachView and detachView only replace or clear the weak reference.
 */
package com.jw.iworker.module.base;

import com.jw.iworker.module.base.baseInterface.IPresenter;
import com.jw.iworker.module.base.baseInterface.IView;

import java.lang.ref.WeakReference;

public abstract class BasePresenter  <V extends IView,M> implements IPresenter {
    private WeakReference actWeakReference;
    /**
     * The strong field is never cleared, so after detach getIView can rebuild the weak reference
     * from it.
     */
    protected V V;
    protected M M;
    public BasePresenter(V iView, M iModel){
        this.V = iView;
        this.M = iModel;
        // The view is attached right away, so getIView works as soon as the presenter is built.
        attachView(V);
    }
    @Override
    public void attachView(IView view) {
        actWeakReference =new WeakReference(view);
    }

    @Override
    public void detachView(IView view) {
        if (actWeakReference != null) {
            actWeakReference.clear();
            actWeakReference = null;
        }
    }

    /**
     * 得到当前绑定的View
     */
    @Override
    public V getIView() {
        // After detachView has cleared the reference, this recreates it from the stored view
        // instead of returning null.
        if(actWeakReference ==null){
            actWeakReference =new WeakReference(V);
        }
        return (V) actWeakReference.get();
    }

    public M getIModel(){
        return M;
    }

}
