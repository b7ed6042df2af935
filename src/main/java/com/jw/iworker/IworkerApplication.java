/*
 * Application subclass that acts as a process-wide singleton and holds state shared across the
 * app. onCreate stores the instance, then starts crash reporting, analytics and a ServiceManager.
 * It then copies server settings from Configuration into static fields and sets the default look
 * of ListStatusLayout. Most other members are plain getters and setters: screens hand model
 * objects and file lists to each other through them, and the values live only in memory for the
 * life of the process. getInstance and getContext depend on onCreate having run first.
 */
package com.jw.iworker;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.support.multidex.MultiDex;

import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.chat.info.PrepareCallInfo;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.globeNetwork.ServiceManager;
import com.jw.iworker.util.Configuration;
import com.jw.iworker.util.CrashReportUtil;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.ListStatusLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class IworkerApplication extends Application {

    /**
     * Assigned in onCreate; until then getInstance returns null.
     */
    private static IworkerApplication iworkerApplication;

    /**
     * Server address, taken from the "iworker.ip" configuration key in initCustomModle.
     */
    public static String mGetDataUrl;
    public PostFile mFilesModel;    //消息的文件列表;
    public ServiceManager mServiceManager;
    public static ErpUserInfoStoresModel erpUserInfoStoresModel;
    /**
     * Reads -1 until setAppPBCId stores a real id.
     */
    private long appPBCId = -1;
    private long projectPostId;
    private int appPBCType;
    private MyTask mTaskModel;
    private MyTaskFlow mTaskFlowDetailsModel;
    private MyFlow mMyFlow;
    private MyPost mMyPost;
    private List<FileItem> mFileItems;
    private List<MyFlowAudit> mFlowMyFlowAudit;
    private List<MyUser> mReplaceUserModel;
    private List<MyUser> mTaskFlowCanSslectUser;
    private DraftModel draftModel;
    private MyCustomer mMyCustomer;
    /**
     * These defaults remain if initCustomModle hits an IOException before the assignments below it
     * run. For example, a failed properties load leaves mPublicCloudFlag at 1, the other flags at
     * 0 and mGetDataUrl null.
     */
    public static int mPublicCloudFlag = 1;
    public static int mNewUrlFlag = 0;
    public static int mShenhuaFlag = 0;
    public static int mWorkerForceFlag = 0;
    public static String mPrivateCloudKey = "";
    public static boolean action_screen_off = false;
    /**
     * Static, so one map is shared by the whole process rather than per instance.
     */
    public static Map<String, String> mGuidMap = new HashMap<>();
    public static boolean isCalling = false;
    private static boolean otherCompanyHasUnread;
    /**
     * Zero until setmOpenAttendDate is called.
     */
    private long mOpenAttendDate = 0;
    private PrepareCallInfo mPrepareCallInfo;
    private List<FileItem> mPhotoItems;
    private String appPBCName;
    private HashMap<String,String> channelMap;


    public PrepareCallInfo getmPrepareCallInfo() {
        return mPrepareCallInfo;
    }

    public void setmPrepareCallInfo(PrepareCallInfo pPrepareCallInfo) {
        mPrepareCallInfo = pPrepareCallInfo;
    }

    public MyFlow getMyFlow() {
        return mMyFlow;
    }

    public void setMyFlow(MyFlow pMyFlow) {
        mMyFlow = pMyFlow;
    }

    public List<MyFlowAudit> getFlowMyFlowAudit() {
        return mFlowMyFlowAudit;
    }

    public void setFlowMyFlowAudit(List<MyFlowAudit> pFlowMyFlowAudit) {
        mFlowMyFlowAudit = pFlowMyFlowAudit;
    }

    public MyTaskFlow getTaskFlowDetailsModel() {
        return mTaskFlowDetailsModel;
    }

    public void setTaskFlowDetailsModel(MyTaskFlow pTaskFlowDetailsModel) {
        mTaskFlowDetailsModel = pTaskFlowDetailsModel;
    }

    public long getmOpenAttendDate() {
        return mOpenAttendDate;
    }

    public void setmOpenAttendDate(long pMOpenAttendDate) {
        mOpenAttendDate = pMOpenAttendDate;
    }

    public List<MyUser> getReplaceUserModel() {
        return mReplaceUserModel;
    }

    public void setReplaceUserModel(List<MyUser> pReplaceUserModel) {
        mReplaceUserModel = pReplaceUserModel;
    }

    public void setTaskFlowCanSelect(List<MyUser> pTaskFlowCanSslectUser){
        this.mTaskFlowCanSslectUser = pTaskFlowCanSslectUser;
    }

    public List<MyUser> getTaskFlowCanSelect(){
        return mTaskFlowCanSslectUser;
    }

    /**
     * Static, unlike most of this state, so it can be read without the instance.
     */
    public static void setOtherCompanyHasUnread(boolean otherCompanyHasUnread) {
        IworkerApplication.otherCompanyHasUnread = otherCompanyHasUnread;
    }

    public static boolean getOtherCompanyHasUnread() {
        return otherCompanyHasUnread;
    }

    public List<FileItem> getFileItems() {
        return mFileItems;
    }

    public void setFileItems(List<FileItem> pFileItems) {
        mFileItems = pFileItems;
    }

    /**
     * Selected photos are kept apart from mFileItems, so setting one list leaves the other
     * unchanged.
     */
    public void setSelectImages(List<FileItem> pFileItems) {
        this.mPhotoItems = pFileItems;
    }

    public List<FileItem> getSelctImages() {
        return mPhotoItems;
    }

    public static IworkerApplication getInstance() {
        return iworkerApplication;
    }


    @Override
    public void onCreate() {

        super.onCreate();
        // Must come before the init calls below, because they use getContext(), which dereferences
        // this field; set later, it would throw NullPointerException.
        iworkerApplication = this;
        CrashReportUtil.initCrashReport(getContext(), false);
        AppAnalyticsUtil.initAppAnalytics(getContext());
        // The guard keeps a second ServiceManager from replacing an existing one on this instance.
        if(mServiceManager == null){
            mServiceManager = new ServiceManager(this);
        }
        initCustomModle();
        enableStrictMode();
        initListLoadViewConfig();
    }

    private void initListLoadViewConfig(){
        ListStatusLayout.getConfig().setBackgroundColor(Color.WHITE);
        // setEmptyText returns the config object, which is why the text size can be chained onto
        // it.
        ListStatusLayout.getConfig().setEmptyText(getString(R.string.sorry_no_data)).setAllTipTextSize(18);
        ListStatusLayout.getConfig().setEmptyImage(R.mipmap.ic_no_data_status_style_nodata);
    }

    private void enableStrictMode() {
    }
    /**
     * Throws NullPointerException if called before onCreate has set iworkerApplication.
     */
    public static Context getContext(){
        return iworkerApplication.getApplicationContext();
    }
    public MyTask getmTaskModel() {
        return mTaskModel;
    }

    public void setmTaskModel(MyTask pMTaskModel) {
        mTaskModel = pMTaskModel;
    }

    public PostFile getFilesModel() {
        return mFilesModel;
    }

    public void setFilesModel(PostFile pFilesModel) {
        mFilesModel = pFilesModel;
    }

    public MyPost getMyPost() {
        return mMyPost;
    }

    public void setMyPost(MyPost pMyPost) {
        mMyPost = pMyPost;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here lets classes in secondary dex files load before onCreate runs.
        MultiDex.install(this);
    }

    private void initCustomModle() {
        Properties properties = new Properties();
        try {
            InputStream rawStream = getContext().getResources().openRawResource(R.raw.iworker);
            try {
                properties.load(rawStream);
            } finally {
                // The stream is closed even when load throws.
                rawStream.close();
            }
            // Each setting is read through Configuration.getInstance(getBaseContext()); the key
            // names must match the entries it provides.
            mGetDataUrl = Configuration.getInstance(getBaseContext()).getString("iworker.ip");
            mPublicCloudFlag = Configuration.getInstance(getBaseContext()).getInteger("iworker.public.cloud");
            mPrivateCloudKey = Configuration.getInstance(getBaseContext()).getString("iworker.private.cloud.key");
            mNewUrlFlag = Configuration.getInstance(getBaseContext()).getInteger("iworker.new.url.flag");
            mShenhuaFlag = Configuration.getInstance(getBaseContext()).getInteger("iworker.shenhua.flag");
            mWorkerForceFlag = Configuration.getInstance(getBaseContext()).getInteger("iworker.workerforce.flag");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getAppPBCType() {
        return appPBCType;
    }

    public String getAppPBCName() {
        return appPBCName;
    }

    public long getAppPBCId() {
        return appPBCId;
    }

    public void setAppPBCType(int pAppPBCType) {
        this.appPBCType = pAppPBCType;
    }

    public void setAppPBCName(String pAppPBCName) {
        this.appPBCName = pAppPBCName;
    }

    public void setAppPBCId(long pAppPBCId) {
        this.appPBCId = pAppPBCId;
    }

    public void setProjectPostId(long pProjectPostId) {
        this.projectPostId = pProjectPostId;
    }

    public long getProjectPostId() {
        return projectPostId;
    }

    public MyCustomer getMyCustomer() {
        return mMyCustomer;
    }

    public void setMyCustomer(MyCustomer pMyCustomer) {
        mMyCustomer = pMyCustomer;
    }

    public DraftModel getDraftModel() {
        return draftModel;
    }

    public void setDraftModel(DraftModel pDraftModel) {
        this.draftModel = pDraftModel;
    }
   /**
    * Each call returns a fresh random UUID as a 36-character string in the form 8-4-4-4-12 hex
    * digits. If generation throws, the error is printed and an empty string is returned.
    */
   public static String getMyUUID(){
       UUID uuid;
       String strUUID="";
       try {
           uuid= UUID.randomUUID();
           strUUID=uuid.toString();
       } catch (Exception e) {
           e.printStackTrace();
       }
        return strUUID;
    }
}
