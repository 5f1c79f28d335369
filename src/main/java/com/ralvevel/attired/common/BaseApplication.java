/*
 * Application subclass that sets up shared services once per process and holds app-wide lists.
 * onCreate configures the image loader, JPush, the Alibaba SDK and NoHttp, stores itself for
 * getInstance, and then fills five fixed option lists. The getters hand out the live lists, so a
 * change made by one caller is seen by all. choiceList is the only list that can be replaced,
 * through setChoiceList.
 */
package com.ralvevel.attired.common;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.alibaba.sdk.android.AlibabaSDK;
import com.c.a.j;
import com.c.a.l;
import com.ralvevel.attired.bean.CommonTypeResponse;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    private static BaseApplication _instance;

    private List<ChoosePhotoResponse> choiceList;//选择图片数据源

    private List<CommonTypeResponse> figureType = new ArrayList<CommonTypeResponse>();//原创体型列表
    private List<CommonTypeResponse> skinType = new ArrayList<CommonTypeResponse>();//原创肤色列表
    private List<CommonTypeResponse> styleType = new ArrayList<CommonTypeResponse>();//原创风格列表
    private List<CommonTypeResponse> defectType = new ArrayList<CommonTypeResponse>();//原创缺点列表
    private List<CommonTypeResponse> reverseType = new ArrayList<CommonTypeResponse>();//原创修饰效果列表

    @Override
    public void onCreate() {
        super.onCreate();

        // choiceList starts empty in each process; setChoiceList may later swap in a different
        // list.
        choiceList = new ArrayList<>();
        //实例化ImageLoader
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "attired/imageloader");
        // Three download threads at priority 3, one cached size per image in memory, a disk cache
        // with no size limit, a 5000 ms connect timeout and a 30000 ms read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .imageDownloader(new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000))
                .build();
        //开始啊载配置
        ImageLoader.getInstance().init(config);

        /* 预留JPush推送服务 */
        JPushInterface.setDebugMode(false);
        // Debug mode is switched off before init, so JPush starts without debug logging.
        JPushInterface.init(this);

        //初始化阿里SDK
        AlibabaSDK.asyncInit(this, new AppInitCallback(BaseApplication.this));

        // The instance is stored only after the image loader, JPush and Alibaba setup have begun,
        // so getInstance returns null to code that runs before this point.
        _instance = this;

        j.a("NoHttpSample");
        j.a(false);// 不打印NoHttp调试信息。
        l.a(this);// 在使用NoHttp之前，初始化它。
        // Each filler only appends and nothing clears the lists, so calling them again would add
        // duplicates.
        addFigureType();
        addSkinType();
        addStyleType();
        addDefectType();
        addReverseTypeType();
    }

    /**
     * Returns the live list, not a copy; callers that add or remove change the shared selection.
     */
    public List<ChoosePhotoResponse> getChoiceList() {
        return choiceList;
    }

    public void setChoiceList(List<ChoosePhotoResponse> choiceList) {
        this.choiceList = choiceList;
    }

    /**
     * Static and null until onCreate reaches the assignment above.
     */
    public static BaseApplication getInstance() {
        return _instance;
    }

    public List<CommonTypeResponse> getFigureType() {
        return figureType;
    }

    public List<CommonTypeResponse> getSkinType() {
        return skinType;
    }

    public List<CommonTypeResponse> getStyleType() {
        return styleType;
    }

    public List<CommonTypeResponse> getDefectType() {
        return defectType;
    }

    public List<CommonTypeResponse> getReverseType() {
        return reverseType;
    }

    private void addFigureType(){
        // Each entry pairs a label with a number counting up from 1 in insertion order, so
        // position i holds i+1. There are five entries here.
        figureType.add(new CommonTypeResponse("沙漏型",1));
        figureType.add(new CommonTypeResponse("直筒型",2));
        figureType.add(new CommonTypeResponse("正三角",3));
        figureType.add(new CommonTypeResponse("倒三角",4));
        figureType.add(new CommonTypeResponse("苹果型",5));
    }
    private void addSkinType(){
        // Four skin tones, numbered 1 to 4.
        skinType.add(new CommonTypeResponse("白瓷",1));
        skinType.add(new CommonTypeResponse("红润",2));
        skinType.add(new CommonTypeResponse("偏黄",3));
        skinType.add(new CommonTypeResponse("小麦色",4));
    }
    private void addStyleType(){
        // Fourteen styles, numbered 1 to 14.
        styleType.add(new CommonTypeResponse("日韩甜美风",1));
        styleType.add(new CommonTypeResponse("欧美",2));
        styleType.add(new CommonTypeResponse("英伦",3));
        styleType.add(new CommonTypeResponse("运动休闲",4));
        styleType.add(new CommonTypeResponse("优雅",5));
        styleType.add(new CommonTypeResponse("性感",6));
        styleType.add(new CommonTypeResponse("潮范街头",7));
        styleType.add(new CommonTypeResponse("学院派",8));
        styleType.add(new CommonTypeResponse("森女派",9));
        styleType.add(new CommonTypeResponse("职场OL",10));
        styleType.add(new CommonTypeResponse("商务",11));
        styleType.add(new CommonTypeResponse("御姐",12));
        styleType.add(new CommonTypeResponse("淑女范",13));
        styleType.add(new CommonTypeResponse("简约",14));
    }

    private void addDefectType(){
        // Fifteen entries, numbered 1 to 15 in insertion order.
        defectType.add(new CommonTypeResponse("脖子粗",1));
        defectType.add(new CommonTypeResponse("脖子短",2));
        defectType.add(new CommonTypeResponse("胸大",3));
        defectType.add(new CommonTypeResponse("胸小",4));
        defectType.add(new CommonTypeResponse("腰粗",5));
        defectType.add(new CommonTypeResponse("大腿粗",6));
        defectType.add(new CommonTypeResponse("小腿粗",7));
        defectType.add(new CommonTypeResponse("背部肉多",8));
        defectType.add(new CommonTypeResponse("肩膀宽",9));
        defectType.add(new CommonTypeResponse("肩膀窄",10));
        defectType.add(new CommonTypeResponse("胳膊粗",11));
        defectType.add(new CommonTypeResponse("有肚腩",12));
        defectType.add(new CommonTypeResponse("PP大",13));
        defectType.add(new CommonTypeResponse("PP小",14));
        defectType.add(new CommonTypeResponse("平足",15));
    }

    private void addReverseTypeType(){
        // Fifteen entries in all. The blank lines only group them, and the numbering continues
        // across the gaps up to 15.
        reverseType.add(new CommonTypeResponse("显瘦",1));
        reverseType.add(new CommonTypeResponse("显白",2));
        reverseType.add(new CommonTypeResponse("显高",3));
        reverseType.add(new CommonTypeResponse("提亮肤色",4));

        reverseType.add(new CommonTypeResponse("显脖子长",5));
        reverseType.add(new CommonTypeResponse("显胸大",6));
        reverseType.add(new CommonTypeResponse("显胸小",7));
        reverseType.add(new CommonTypeResponse("显腰细",8));
        reverseType.add(new CommonTypeResponse("显腿细",9));
        reverseType.add(new CommonTypeResponse("显腿长",10));
        reverseType.add(new CommonTypeResponse("显肩膀窄",11));
        reverseType.add(new CommonTypeResponse("显肩膀宽",12));
        reverseType.add(new CommonTypeResponse("显胳膊细",13));

        reverseType.add(new CommonTypeResponse("遮小肚子",14));
        reverseType.add(new CommonTypeResponse("显臀部丰满",15));
    }
}
