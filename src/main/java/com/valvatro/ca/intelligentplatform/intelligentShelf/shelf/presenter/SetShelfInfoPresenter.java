/*
 * Drives the shelf-settings screen: the constructor reads intent extras and, when the passed shelf
 * already has a shelf code, enters edit mode by copying its IP, spot flag, display categories,
 * special scene and picture URLs into fields. Loader methods fetch shelf, display-category and IP
 * lists and report success or failure through the view interface, while distinguishPic runs an
 * RxJava chain of compress, upload and recognize that merges recognized categories with the ones
 * the user already chose. The check methods gate each selection change on the current special
 * scene, the IP flag and the activity's typed quantity, showing a toast whenever they refuse.
 * saveShelfInfo copies the chosen shelf into editShelfInfoBean, computes display proportions,
 * pulls the shelf back inside the board and posts the result on EventBus, so it needs
 * editShelfInfoBean and selectShelfBean to be set first.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.base.http.API;
import com.valvatro.ca.intelligentplatform.base.http.UDAPI;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.ca.intelligentplatform.component.FileUDComponent;
import com.valvatro.ca.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DistinguishPicRes;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview.ISetShelfInfoView;
import com.valvatro.ca.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;

/**
 * 货柜设置presenter
 *
 */
public class SetShelfInfoPresenter extends SPBasePresenter {
    /**
     * 货柜页面
     */
    private SetShelfInfoActivity activity;
    /**
     * View callbacks that receive every load result and refresh request issued by this presenter.
     */
    private ISetShelfInfoView iView;

    /**
     * 经过处理过后的货架信息集合
     */
    private List<ShelfInfoBean> shelfInfoList;
    /**
     * 活动页面所有ip信息
     */
    private List<ShelfIPBean> shelfIpList;
    /**
     * Display categories of the selected shelf; it is filled by getDisplayDatas on success or
     * through setBigCategoryList, and it stays null until then.
     */
    private List<BigCategoryBean> bigCategoryList;
    /**
     * 是否支持添加活动ip展示量陈列
     */
    private boolean isAllowIP;
    /**
     * 限定展示陈列数量显示ip展示量陈列
     */
    public static final int DIPLAY_CLASS_MAX_SIZE = 4;
    /**
     * 是否是点货货架
     */
    private boolean isSpot = true;
    /**
     * 需要编辑的货架信息
     */
    private ShelfInfoBean editShelfInfoBean;
    /**
     * Boxed type of the chosen shelf, null until setSelectShelfType runs; saveShelfInfo copies it
     * into editShelfInfoBean unchanged.
     */
    private Integer selectShelfType;
    /**
     * 选择的当前货架信息
     */
    private ShelfInfoBean selectShelfBean;
    /**
     * 选择的当前ip
     */
    private ShelfIPBean selectShelfIpBean;
    /**
     * 是否是编辑货架信息
     */
    private boolean isEdit = false;
    /**
     * 已选择的展示陈列分类数据集合
     */
    private List<DisplayCategoryBean> selectedDsCategoryList;
    /**
     * 上传与否图片后返回的数据
     */
    private SetShelfInfoUpdatePicRes uploadImgPic;
    /**
     * 识别图片返回的数据
     */
    private List<DisplayCategoryBean> identifyDisplayList;
    /**
     * 标记展示陈列当前的特殊场景
     */
    private SpecialScenesEnum specialScenesEnum = SpecialScenesEnum.DEFAULT;
    /**
     * Intent-extra key for the scale factor; fixLocation multiplies stored grid coordinates by
     * that factor to get board positions.
     */
    public static final String KEY_SHELF_DEFAULT_UNIT ="KEY_SHELF_DEFAULT_UNIT";
    /**
     * Intent-extra key for the board width, in the same scaled units that fixLocation compares
     * against.
     */
    public static final String KEY_BOARD_WIDTH ="KEY_BOARD_WIDTH";
    /**
     * Intent-extra key for the board height, used the same way as the width key.
     */
    public static final String KEY_BOARD_HEIGHT ="KEY_BOARD_HEIGHT";
    /**
     * Scale factor between grid coordinates and board units, read from extras; it stays 0 when
     * extras are absent, and then fixLocation divides by zero whenever it needs to move the shelf.
     */
    private int shelf_default_unit;
    /**
     * Board width and height in scaled units; fixLocation treats them as the right and bottom
     * limits.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * Builds the presenter state from the launching intent, so it must run before any loader or
     * check method reads the fields it sets.
     */
    public SetShelfInfoPresenter(SetShelfInfoActivity activity, ISetShelfInfoView iView) {
        this.activity = activity;
        this.iView = iView;
        // The recognition list has to exist before handleDistinguishPic clears it and
        // isExistDistinguishDisplay reads it.
        if (identifyDisplayList == null) {
            identifyDisplayList = new ArrayList<>();
        }
        // With no extras, every edit field keeps its default and editShelfInfoBean stays null.
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null){
            // A bean that has no shelf code is still kept here, and saveShelfInfo later treats it
            // as a new shelf (status 0).
            editShelfInfoBean = (ShelfInfoBean) extras.getSerializable("key_ShelfInfoBean");
            shelf_default_unit = extras.getInt(KEY_SHELF_DEFAULT_UNIT);
            parentWidth = extras.getInt(KEY_BOARD_WIDTH);
            parentHeight = extras.getInt(KEY_BOARD_HEIGHT);
            // Edit mode needs both a bean and a non-empty shelf code; the selected shelf then
            // starts out as the same object that is being edited.
            if (editShelfInfoBean != null && !StringUtils.isEmpty(editShelfInfoBean.getShelfCode())) {
                isEdit = true; // 编辑模式
                selectShelfBean = editShelfInfoBean;
                setSelectShelfType(selectShelfBean.getShelfType());
                // An IP flag of 1 enables IP display, and a minimal IP bean is rebuilt holding
                // only the stored code and name.
                if (1 == editShelfInfoBean.getHasIpCategory()) {
                    isAllowIP = true;
                    selectShelfIpBean = new ShelfIPBean();
                    selectShelfIpBean.setIpCode(editShelfInfoBean.getIpCode());
                    selectShelfIpBean.setIpName(editShelfInfoBean.getIpName());
                }
                // The stored integer flag maps 1 to a spot shelf; any other value counts as not
                // spot.
                isSpot = editShelfInfoBean.getIsSpot() == 1 ? true : false;
                List<DisplayCategoryBean> displayDetailList = editShelfInfoBean.getDisplayDetailList();
                // A fresh list keeps the removal below from touching the edited bean's own detail
                // list; this local shadows the field until it is assigned at the end of the block.
                List<DisplayCategoryBean> selectedDsCategoryList = new ArrayList<>();
                if (!ListUtils.isEmptyList(displayDetailList)) {
                    selectedDsCategoryList.addAll(displayDetailList);
                }
                // The scene is derived from the categories themselves, and the matching category
                // is held on the shared enum constant.
                specialScenesEnum = SpecialScenesEnum.getEnum(selectedDsCategoryList); // 根据展示陈列分类判断是否存在特殊场景
                DisplayCategoryBean specialDsBean = specialScenesEnum.getSpecialDsBean();
                // For hole-plate scenes the special category lives only on the enum, so the
                // working list holds ordinary categories; manualCountProportion and
                // autoCountProportion put it back in front.
                if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_2 || specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_1) {
                    selectedDsCategoryList.remove(specialDsBean);
                }
                // A type-3 shelf with no special category takes its scene from the first entry of
                // its second-shelf list and stores that entry on the enum constant, which is
                // shared state until saveShelfInfo clears it.
                if (specialScenesEnum == SpecialScenesEnum.DEFAULT && selectShelfBean.getType() == 3) {
                    if (!ListUtils.isEmptyList(selectShelfBean.getSecondShelfList())) {
                        DisplayCategoryBean secondShelfBean = selectShelfBean.getSecondShelfList().get(0);
                        specialScenesEnum = SpecialScenesEnum.getEnum(secondShelfBean.specialMark);
                        specialScenesEnum.setSpecialDsBean(secondShelfBean);
                    }
                }
                this.selectedDsCategoryList = selectedDsCategoryList;
                // Keeping the stored picture URLs lets saveShelfInfo write them back unless a new
                // recognition or cleanImgCache replaces them.
                uploadImgPic = new SetShelfInfoUpdatePicRes();
                uploadImgPic.picUrl = editShelfInfoBean.getPicUrl();
                uploadImgPic.displayPicUrl = editShelfInfoBean.getDisplayPicUrl();
            }
        }
    }

    /**
     * 获取展示陈列数据
     */
    public void getDisplayData(String paramContent) {
        // Request body holding the selected shelf code and the scanned content as the barcode;
        // selectShelfBean must be non-null here.
        Map<String, String> params = new HashMap<>();
        params.put("shelfCode", selectShelfBean.getShelfCode() + "");
        params.put("barCode", paramContent);
        Call<BaseResponse<Object>> displayData = ((API)mApi).getDisplayData(makeRequestBody(params));
        enqueue(displayData, new INetworkCallBack<BaseResponse<Object>>() {
            @Override
            public void onSucceed(BaseResponse<Object> data, Response response) {
                Object msg = data.getData();
                // Only a String payload reaches the view, with code 0; a payload of any other type
                // produces no callback at all.
                if (msg instanceof String) {
                    iView.getDisplayData(0,(String) msg);
                }
            }

            @Override
            public void onFail(Throwable tr) {
                // Failures reach the same view method with code 1 and the throwable's message.
                iView.getDisplayData(1,tr.getMessage());
            }
        });
    }

    /**
     * 获取货架数据
     */
    public void getShelfDatas() {
        // A cached list in shared preferences wins over the network; an empty cached list still
        // counts as present because only null triggers the request.
        shelfInfoList = SharedPreferUtil.getList("SP_MINISO", "KEY_SHELF_INFO", ShelfInfoBean.class);
        if (shelfInfoList != null) {
            iView.getShelfList(true);
            return;
        }
        // The network result replaces shelfInfoList only when its data is non-null; a null payload
        // is reported as a failure.
        enqueue(((API)mApi).getShelfList(), new INetworkCallBack<BaseResponse<List<ShelfInfoBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<ShelfInfoBean>> data, Response response) {
                if (data.getData() != null) {
                    shelfInfoList = data.getData();
                    iView.getShelfList(true);
                } else {
                    iView.getShelfList(false);
                }
            }

            @Override
            public void onFail(Throwable tr) {
                iView.getShelfList(false);
            }
        });
    }

    /**
     * 获取展示陈列数据
     */
    public void getDisplayDatas() {
        // With no selected shelf the method returns without calling the view, so the screen gets
        // no result for that request.
        if (selectShelfBean == null) {
            return;
        }
        // Categories are requested per shelf code and stored for getBigCategoryList before the
        // view is told.
        enqueue(((API)mApi).getDisplayList(selectShelfBean.getShelfCode()), new INetworkCallBack<BaseResponse<List<BigCategoryBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<BigCategoryBean>> data, Response response) {
                if (data.getData() != null) {
                    bigCategoryList = data.getData();
                    iView.getDisplayList(true);
                } else {
                    iView.getDisplayList(false);
                }
            }

            @Override
            public void onFail(Throwable tr) {
                iView.getDisplayList(false);
            }
        });
    }

    /**
     * Loads the activity IP list into shelfIpList and reports through getShelfIpList; a null
     * payload counts as a failure.
     */
    public void getShelfIpDatas() {
        enqueue(((API)mApi).getShelfIpList(), new INetworkCallBack<BaseResponse<List<ShelfIPBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<ShelfIPBean>> data, Response response) {
                if (data.getData() != null) {
                    shelfIpList = data.getData();
                    iView.getShelfIpList(true);
                } else {
                    iView.getShelfIpList(false);
                }
            }

            @Override
            public void onFail(Throwable tr) {
                iView.getShelfIpList(false);
            }
        });
    }

    /**
     * 获取图片的mime类型
     *
     * @param file
     * @return
     */
    public String getImgMimeType(File file) {
        // Decoding bounds only reads the image header without allocating pixels; outMimeType is
        // null when the file cannot be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outMimeType;
    }

    /**
     * 识别图片（压缩图片-》上传图片-》识别图片并处理数据）
     *
     * @param imgFile
     */
    public void distinguishPic(File imgFile) {
        // A null file is ignored, so the caller gets no completion and no error callback.
        if (imgFile == null) {
            return;
        }
        // These calls only assemble the chain of compress, then upload, then recognize; nothing
        // runs until subscribe below.
        Observable<File> compressPic = compressPic(imgFile.getPath());
        Observable<DistinguishPicRes> uploadPic = handleUploadPic(compressPic);
        Observable<List<DisplayCategoryBean>> distinguishPic = handleDistinguishPic(uploadPic);
        // Work runs on the IO scheduler and results are delivered on the main thread, so the
        // callbacks may touch the activity.
        distinguishPic
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DisplayCategoryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DisplayCategoryBean> displayCategoryBeans) {
                        // The shared list is cleared and refilled in place, so any holder of the
                        // same reference, such as a caller of getSelectedDsCategoryList, sees the
                        // new selection.
                        if (selectedDsCategoryList == null) {
                            selectedDsCategoryList = new ArrayList<>();
                        }
                        selectedDsCategoryList.clear();
                        selectedDsCategoryList.addAll(displayCategoryBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from any stage end here: the message is toasted and the
                        // activity's loading state is hidden.
                        ToastUtils.showShort(e.getMessage());
                        activity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // The field still holds the scene from before recognition, so the activity
                        // receives both the old and the newly derived scene to handle the change.
                        SpecialScenesEnum enume = SpecialScenesEnum.getEnum(selectedDsCategoryList);
                        activity.handleSpecialScenesInteractive(specialScenesEnum, enume);
                        activity.refreshProportionSetUpView();
                        iView.refreshDisplayClass(selectedDsCategoryList);
                    }
                });
    }

    /**
     * 图片压缩
     *
     * @param imgPath 图片路径
     * @return 经过压缩过后的文件
     */
    private Observable<File> compressPic(String imgPath) {
        // Compression runs inside map on the IO scheduler; the lambda uses the captured path,
        // which equals the emitted value.
        return Observable.just(imgPath).subscribeOn(Schedulers.io()).map(new Function<String, File>() {
            @Override
            public File apply(String s) throws Exception {
                return executeCompressPic(imgPath);
            }
        });
    }

    /**
     * 上传图片并识别
     *
     * @param upstream 调用压缩图片方法传递下来的上一个Observable流
     */
    private Observable<DistinguishPicRes> handleUploadPic(Observable<File> upstream) {
        // flatMap bridges the callback-based upload into the stream by wrapping enqueue in
        // Observable.create.
        return upstream.flatMap(new Function<File, ObservableSource<DistinguishPicRes>>() {
            @Override
            public ObservableSource<DistinguishPicRes> apply(File file) throws Exception {
                return Observable.create(new ObservableOnSubscribe<DistinguishPicRes>() {
                    @Override
                    public void subscribe(ObservableEmitter<DistinguishPicRes> emitter) throws Exception {
                        if (file != null) {
                            // The compressed file is sent as a multipart part named file, with its
                            // name URL-encoded as UTF-8, together with a fixed first argument and
                            // the selected shelf code.
                            UDAPI udapi = new FileUDComponent().getUDApi();
                            RequestBody imgBody = RequestBody.create(MultipartBody.FORM, file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                                    URLEncoder.encode(file.getName(), "utf-8"), imgBody);
                            Call<BaseResponse<DistinguishPicRes>> response = udapi.distinguishPic("1", selectShelfBean.getShelfCode(),part);
                            enqueue(response, new INetworkCallBack<BaseResponse<DistinguishPicRes>>() {
                                @Override
                                public void onSucceed(BaseResponse<DistinguishPicRes> data, Response response) {
                                    // The result is emitted and the stream completed only from the
                                    // success callback; RxJava 2's emitter turns a null payload
                                    // into an error instead of an item.
                                    emitter.onNext(data.getData());
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFail(Throwable tr) {
                                    // Upload failures travel as stream errors to the onError
                                    // handler in distinguishPic.
                                    emitter.onError(tr);
                                }
                            });
                        } else {
                            // A null result from compression becomes an error carrying this
                            // message, which the subscriber then toasts.
                            emitter.onError(new Throwable("file is null"));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            }
        });
    }

    /**
     * 处理识别图片，并获取展示陈列数据
     *
     * @param upstream 调用处理上传图片方法传递下来的上一个Observable流
     */
    private Observable<List<DisplayCategoryBean>> handleDistinguishPic(Observable<DistinguishPicRes> upstream) {
        // Turns the recognition response into the new selection, merging fresh results with
        // categories the user picked by hand.
        return upstream.subscribeOn(Schedulers.io())
                .flatMap(new Function<DistinguishPicRes, ObservableSource<List<DisplayCategoryBean>>>() {
                    @Override
                    public ObservableSource<List<DisplayCategoryBean>> apply(DistinguishPicRes distinguishPicRes) throws Exception {
                        if (selectedDsCategoryList == null) {
                            selectedDsCategoryList = new ArrayList<>();
                        }
                        // Picture URLs are replaced on every recognition, even when no categories
                        // come back.
                        uploadImgPic = new SetShelfInfoUpdatePicRes();
                        uploadImgPic.picUrl = distinguishPicRes.getPicUrl();
                        uploadImgPic.displayPicUrl = distinguishPicRes.getDisplayPicUrl();
                        // identifyDisplayList keeps the raw recognized categories for
                        // isExistDistinguishDisplay.
                        identifyDisplayList.clear();
                        List<DisplayCategoryBean> newSelectedDsCategoryList = new ArrayList<>();
                        List<DisplayCategoryBean> displayCategoryList = distinguishPicRes.getDisplayCategoryList();
                        // Recognized categories lead to a merge; an empty result keeps the current
                        // selection.
                        if (distinguishPicRes != null && !ListUtils.isEmptyList(displayCategoryList)) {
                            identifyDisplayList.addAll(displayCategoryList);
                            SpecialScenesEnum specialScenes = SpecialScenesEnum.DEFAULT; // 特殊场景
                            // 将上一次识别分类获取已剔除本次识别结果的展示陈列分类
                            if (!ListUtils.isEmptyList(selectedDsCategoryList)) {
                                List<DisplayCategoryBean> tempSelectDs = new ArrayList<>();
                                for (DisplayCategoryBean displayCategoryBean : selectedDsCategoryList) {
                                    if (!displayCategoryBean.isDistinguish()) {
                                        tempSelectDs.add(displayCategoryBean);
                                        SpecialScenesEnum enume = SpecialScenesEnum.getEnum(displayCategoryBean.specialMark);
                                        if (enume != SpecialScenesEnum.DEFAULT) {
                                            specialScenes = enume;
                                        }
                                    }
                                }
                                newSelectedDsCategoryList.addAll(tempSelectDs);
                            }
                            // 未识别到特殊场景且货架类型为3时，默认按洞洞板处理
                            if (specialScenes == SpecialScenesEnum.DEFAULT) {
                                if (selectShelfBean.getType() == 3) {
                                    specialScenes = SpecialScenesEnum.HOLE_PLATE_1;
                                }
                            }
                            // 识别判断特殊场景 开始
                            Map<SpecialScenesEnum, DisplayCategoryBean> specialDisplay = new HashMap<>();
                            List<DisplayCategoryBean> commonDisplay = new ArrayList<>();
                            // Each recognized category whose display code does not match a
                            // surviving entry is flagged as recognized and sorted into ordinary or
                            // special; two results with the same scene keep only the later one in
                            // the map.
                            for (DisplayCategoryBean newDisplay : displayCategoryList) {
                                boolean isExist = false;
                                for (DisplayCategoryBean oldDisplay : newSelectedDsCategoryList) {
                                    if (oldDisplay.getDisplayCode().equals(newDisplay.getDisplayCode())) {
                                        isExist = true;
                                    }
                                }
                                // 将识别列表中已被选择的展示陈列数据剔除
                                if (!isExist) {
                                    newDisplay.setDistinguish(true);
                                    SpecialScenesEnum  thisSpecialScene = SpecialScenesEnum.getEnum(newDisplay.specialMark);
                                    if (thisSpecialScene == SpecialScenesEnum.DEFAULT){
                                        commonDisplay.add(newDisplay);
                                    }else {
                                        specialDisplay.put(thisSpecialScene,newDisplay);
                                    }
                                }
                            }
                            // Recognized special categories are dropped with a toast when a
                            // hole-plate scene already has a typed quantity, when a brush,
                            // eyeglasses or empty-bottle scene is already present, or when more
                            // than one distinct scene was recognized; exactly one otherwise joins
                            // the ordinary list.
                            if (!specialDisplay.isEmpty()) { // 识别到ip及特殊展示陈列
                                if ((specialScenes == SpecialScenesEnum.HOLE_PLATE_1 || specialScenes == SpecialScenesEnum.HOLE_PLATE_2) && activity.getInputNum() > 0) {
                                    // This code runs on an IO thread, so toasts go through
                                    // childThreadShowToast to reach the UI thread.
                                    childThreadShowToast(com.blankj.utilcode.util.StringUtils.getString(R.string.text_322));
                                } else if (specialScenes == SpecialScenesEnum.EYEGLASSES || specialScenes == SpecialScenesEnum.SPWRITING_BRUSH || specialScenes == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
                                    childThreadShowToast(com.blankj.utilcode.util.StringUtils.getString(R.string.text_323));
                                }else {
                                    if (specialDisplay.size()>1){
                                        childThreadShowToast(com.blankj.utilcode.util.StringUtils.getString(R.string.text_323));
                                    }else {
                                        List<DisplayCategoryBean> displayCategoryBeans = new ArrayList<>(specialDisplay.values());
                                        commonDisplay.addAll(displayCategoryBeans);
                                    }
                                }
                            }
                            // Final order: kept manual entries first, then recognized ordinary
                            // ones, then the single allowed special one.
                            newSelectedDsCategoryList.addAll(commonDisplay);
                            // 识别判断特殊场景 结束
                        } else {
                            // 未识别到展示陈列数据，保留上次已选择的展示陈列数据
                            childThreadShowToast(com.blankj.utilcode.util.StringUtils.getString(R.string.text_321));
                            // A copy is needed because onNext clears selectedDsCategoryList before
                            // addAll; passing the same list would leave the selection empty.
                            return Observable.just(new ArrayList<>(selectedDsCategoryList));
                        }
                        return Observable.just(newSelectedDsCategoryList);
                    }
                });
    }

    /**
     * 执行压缩操作
     *
     * @param imgPath 图片路劲
     */
    private File executeCompressPic(String imgPath) throws Exception {
        // Returns null for an empty path; the caller's upload stage turns null into an error.
        File newFile = null;
        if (!StringUtils.isEmpty(imgPath)) {
            String dir = FileUtils.getSavePath("/Miniso/com.valvatro.ca.intelligentplatform/shelfInfo/cache/");
            // get() compresses synchronously on the calling thread, which is the IO scheduler from
            // compressPic, and writes into the cache directory.
            List<File> files = Luban.with(activity)
                    .load(imgPath)
                    .ignoreBy(100) // 不压缩的阈值，单位为k
                    .setTargetDir(dir) // 缓存压缩图片路径
                    .get();
            // Only the first output file is used, since a single path is loaded.
            if (!ListUtils.isEmptyList(files)) {
                newFile = files.get(0);
            }
            // Output larger than 500 after compression (size read with 2 as its second argument)
            // is compressed again by recursion while each pass still makes it smaller.
            double fileSize = FileUtils.fileSize(newFile, 2);
            // Each recursive call compares its output with its own input rather than with the
            // first image. Example: 1200 → 700 recurses, 700 → 450 stops because 450 is not above
            // 500.
            if (fileSize > 500 && fileSize < FileUtils.fileSize(new File(imgPath), 2)) {
                newFile = executeCompressPic(newFile.getPath());
            }
        }
        return newFile;
    }

    /**
     * 是否允许ip状态改变
     *
     * @param twoStatus 1:点击从单双行到双行状态，其他:选择展示陈列分类
     * @return 当前是否允许切换是否支持ip状态
     */
    public boolean allowIPStatusChange(int twoStatus) {
        // Returns false and shows a toast when the requested IP-mode change must be blocked; the
        // activity's typed quantity drives most limits.
        boolean isSingle = true;
        // 是否手动填写了展示数量
        int inputNum = activity.getInputNum();
        int mDs = ListUtils.isEmptyList(selectedDsCategoryList) ? 0 : selectedDsCategoryList.size();
        // Status 1 blocks only two cases: a brush scene with quantity 2, and an eyeglasses scene
        // with quantity 4.
        if (twoStatus == 1) {
            if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) { // 特殊场景，笔架为2个
                if (inputNum == 2) {
                    isSingle = false;
                    ToastUtils.showShort(R.string.text_281);
                }
            } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES) { // 特殊场景，眼镜架为4个
                if (inputNum == 4) {
                    isSingle = false;
                    ToastUtils.showShort(R.string.text_282);
                }
            }
        } else {
            // Limits in this branch apply only when categories are selected and IP is on; with IP
            // off every change passes here.
            if (mDs > 0) {
                if (isAllowIP) {
                    if (specialScenesEnum == SpecialScenesEnum.DEFAULT) {
                        // Default scene allows at most DIPLAY_CLASS_MAX_SIZE categories, so a
                        // fifth one is refused.
                        if (mDs > DIPLAY_CLASS_MAX_SIZE) { // 默认板类4个
                            isSingle = false;
                            ToastUtils.showShort(R.string.text_283);
                        }
                    } else if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH || specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) { // 特殊场景，笔架陈列为2个/出行空瓶陈列为2个
                        // Brush and empty-bottle scenes refuse more than three categories; the
                        // toast formats the scene label and 2.
                        if (mDs > 3) {
                            isSingle = false;
                            ToastUtils.showShort(MessageFormat.format(com.blankj.utilcode.util.StringUtils.getString(R.string.text_284), specialScenesEnum.getLabel(), 2));
                        }
                    } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES) { // 特殊场景，眼镜架为4个
                        // Eyeglasses caps fall as the quantity rises: quantity 1 allows 4, 2
                        // allows 3, 3 allows 2. Example: quantity 2 with 4 categories gives 4 > 3,
                        // so it is refused and the toast shows 2 and 2.
                        if (inputNum == 1) {
                            if (mDs > 4) {
                                isSingle = false;
                                ToastUtils.showShort(MessageFormat.format(com.blankj.utilcode.util.StringUtils.getString(R.string.text_285), inputNum, 3));
                            }
                        } else if (inputNum == 2) {
                            if (mDs > 3) {
                                isSingle = false;
                                ToastUtils.showShort(MessageFormat.format(com.blankj.utilcode.util.StringUtils.getString(R.string.text_285), inputNum, 2));
                            }
                        } else if (inputNum == 3) {
                            if (mDs  > 2) {
                                isSingle = false;
                                ToastUtils.showShort(MessageFormat.format(com.blankj.utilcode.util.StringUtils.getString(R.string.text_285), inputNum, 1));
                            }
                        }
                    } else if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_1 || specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_2) {
                        // Hole-plate scenes allow 4 categories with no quantity and 2 with
                        // quantity 1; other quantities pass.
                        if (inputNum == 0) {
                            if (mDs > 4) {
                                isSingle = false;
                                ToastUtils.showShort(R.string.text_286);
                            }
                        } else if (inputNum == 1) {
                            if (mDs > 2) {
                                isSingle = false;
                                ToastUtils.showShort(MessageFormat.format(com.blankj.utilcode.util.StringUtils.getString(R.string.text_287), inputNum, specialScenesEnum.getLabel(), 2));
                            }
                        }
                    }
                }
            }
        }
        // Even after every scene check passes, status 1 is refused while proportions are being
        // edited by hand.
        if (isSingle && iView.isEditProportion() && twoStatus==1) {
            isSingle = false;
            ToastUtils.showShort(R.string.text_288);
        }
        return isSingle;
    }

    /**
     * 打开添加活动ip按钮的时候检测展示陈列是否可选
     *
     * @param selectedDsList
     * @return
     */
    public boolean addDsNumCheck(List<DisplayCategoryBean> selectedDsList) {
        // Runs the scene-specific check in mode 0; the default scene always passes.
        boolean isCanAddDipsaly = true;
        if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_1 || specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_2) {
            isCanAddDipsaly = checkHolePlate(0, selectedDsList);
        } else if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
            isCanAddDipsaly = checkPenHolder(0, selectedDsList);
        } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES) {
            isCanAddDipsaly = checkEyeglasses(0, selectedDsList);
        } else if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
            isCanAddDipsaly = checkTravellingBottle(0, selectedDsList);
        }
        return isCanAddDipsaly;
    }

    /**
     * Decides whether a new selection is acceptable, looking first at how many special categories
     * it holds and then at the current scene's limits.
     */
    public boolean disSelectCheck(List<DisplayCategoryBean> selectedDisplays) {
        boolean isCanSelect = true;
        List<SpecialScenesEnum> enumList = new ArrayList<>();
        for (DisplayCategoryBean displayCategory : selectedDisplays) {
            SpecialScenesEnum enume = SpecialScenesEnum.getEnum(displayCategory.specialMark);
            if (enume != SpecialScenesEnum.DEFAULT) {
                enumList.add(enume);
            }
        }
        // Exactly two special categories are refused, with both labels joined by 、; three or more
        // are not caught here and fall through to the scene checks.
        if (enumList.size() == 2) {
            String msg = enumList.get(0).getLabel() + "、" + enumList.get(1).getLabel();
            ToastUtils.showShort(MessageFormat.format(com.blankj.utilcode.util.StringUtils.getString(R.string.text_289), msg));
            return false;
        } else {
            // With one special category, IP off, and a scene that differs from the current one,
            // the caps are eyeglasses at most 4 and brush or bottle at most 3; three or fewer
            // passes at once and skips the scene checks below.
            if (enumList.size() == 1 && !isAllowIP) {
                SpecialScenesEnum newEnum = enumList.get(0);
                if (specialScenesEnum == SpecialScenesEnum.DEFAULT || (specialScenesEnum != SpecialScenesEnum.DEFAULT && specialScenesEnum != newEnum)) {
                    // Example: switching to eyeglasses with 5 categories is refused; with exactly
                    // 4 it is neither refused nor accepted here and continues to the scene checks.
                    if (newEnum == SpecialScenesEnum.EYEGLASSES && selectedDisplays.size() > 4) {
                        eyeglassesToast(1);
                        return false;
                    }
                    if (selectedDisplays.size() <= 3) {
                        return true;
                    }
                    if (newEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
                        penHolderToast(1);
                        return false;
                    }
                    if (newEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
                        travellingBottleToast(1);
                        return false;
                    }
                }
            }
        }
        // Scene checks run in mode 1; under the default scene more than four categories are
        // refused.
        if (specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_1 || specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_2) {
            isCanSelect = checkHolePlate(1, selectedDisplays);
        } else if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
            isCanSelect = checkPenHolder(1, selectedDisplays);
        } else if (specialScenesEnum == SpecialScenesEnum.EYEGLASSES) {
            isCanSelect = checkEyeglasses(1, selectedDisplays);
        } else if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) {
            isCanSelect = checkTravellingBottle(1, selectedDisplays);
        } else {
            if (selectedDisplays.size() > 4) { // 默认板类4个
                ToastUtils.showShort(R.string.text_290);
                return false;
            }
        }
        return isCanSelect;
    }

    /**
     * 检测笔架陈列是否可选
     *
     * @param type                1：更改了展示陈列，0：打开添加活动ip按钮，2：增加了展示陈列场景
     * @param selectedDisplayList 已选展示陈列
     * @return
     */
    public boolean checkPenHolder(int type, List<DisplayCategoryBean> selectedDisplayList) {
        // Mode 0 refuses whenever IP is on, and with IP off refuses when exactly 3 are selected,
        // since one more would pass the cap; mode 1 applies the caps; every other mode passes.
        boolean isCanAddDipsaly = true;
        int size = ListUtils.isEmptyList(selectedDisplayList) ? 0 : selectedDisplayList.size();
        SpecialScenesEnum specialEnum = SpecialScenesEnum.getEnum(selectedDisplayList);
        if (type == 0) {
            if (isAllowIP) {
                penHolderToast(3);
                isCanAddDipsaly = false;
            } else {
                if (size == 3) {
                    penHolderToast(4);
                    isCanAddDipsaly = false;
                }
            }
        } else if (type == 1) {
            if (!isAllowIP) {
                // A list still holding a brush category is capped at 3; otherwise the default cap
                // of 4 applies.
                if (specialEnum == SpecialScenesEnum.SPWRITING_BRUSH && size > 3) {
                    penHolderToast(1);
                    isCanAddDipsaly = false;
                } else if (size > 4) { // 默认板类4个
                    ToastUtils.showShort(R.string.text_290);
                    isCanAddDipsaly = false;
                }
            }
        }
        return isCanAddDipsaly;
    }

    /**
     * 检测眼镜架陈列是否可选
     *
     * @param type                1：更改了展示陈列，0：打开添加活动ip按钮，2：增加了展示陈列场景
     * @param selectedDisplayList 已选展示陈列
     * @return
     */
    public boolean checkEyeglasses(int type, List<DisplayCategoryBean> selectedDisplayList) {
        // Eyeglasses limits depend on the typed quantity: the per-quantity caps are 4, 3 and 2 for
        // quantities 1, 2 and 3.
        boolean isCanAddDipsaly = true;
        // 是否手动填写了展示数量
        int inputNum = activity.getInputNum();
        int size = ListUtils.isEmptyList(selectedDisplayList) ? 0 : selectedDisplayList.size();
        SpecialScenesEnum specialEnum = SpecialScenesEnum.getEnum(selectedDisplayList);
        if (type == 0) {
            if (isAllowIP) {
                // Mode 0 with IP on refuses only quantity 3; without IP it refuses when the
                // selection already equals the cap, because adding one would exceed it.
                if (inputNum == 3) {
                    eyeglassesToast(8);
                    isCanAddDipsaly = false;
                }
            } else {
                if (inputNum == 1) {
                    if (size == 4) {
                        eyeglassesToast(5);
                        isCanAddDipsaly = false;
                    }
                } else if (inputNum == 2) {
                    if (size == 3) {
                        eyeglassesToast(6);
                        isCanAddDipsaly = false;
                    }
                } else if (inputNum == 3) {
                    if (size == 2) {
                        eyeglassesToast(7);
                        isCanAddDipsaly = false;
                    }
                }
            }
        } else if (type == 1) {
            // Mode 1 with IP off applies the per-quantity caps while the list still holds an
            // eyeglasses category, then the default cap of 4. Example: quantity 3 with 3 selected
            // gives 3 > 2, refused with toast code 3.
            if (!isAllowIP) {
                if (specialEnum == SpecialScenesEnum.EYEGLASSES) {
                    if (inputNum == 1) {
                        if (size > 4) {
                            eyeglassesToast(1);
                            isCanAddDipsaly = false;
                        }
                    } else if (inputNum == 2) {
                        if (size > 3) {
                            eyeglassesToast(2);
                            isCanAddDipsaly = false;
                        }
                    } else if (inputNum == 3) {
                        if (size > 2) {
                            eyeglassesToast(3);
                            isCanAddDipsaly = false;
                        }
                    }
                }
                if (isCanAddDipsaly && size > 4) { // 默认板类4个
                    ToastUtils.showShort(R.string.text_290);
                    isCanAddDipsaly = false;
                }
            }
            // Quantity 4 is refused in mode 1 whatever the IP setting, once the other checks have
            // passed.
            if (isCanAddDipsaly && inputNum == 4) {
                eyeglassesToast(4);
                isCanAddDipsaly = false;
            }
        } else if (type == 2) {
            // Mode 2 repeats the mode-1 caps but does not add the quantity-4 refusal.
            if (!isAllowIP) {
                if (specialEnum == SpecialScenesEnum.EYEGLASSES) {
                    if (inputNum == 1) {
                        if (size > 4) {
                            eyeglassesToast(1);
                            isCanAddDipsaly = false;
                        }
                    } else if (inputNum == 2) {
                        if (size > 3) {
                            eyeglassesToast(2);
                            isCanAddDipsaly = false;
                        }
                    } else if (inputNum == 3) {
                        if (size > 2) {
                            eyeglassesToast(3);
                            isCanAddDipsaly = false;
                        }
                    }
                }
                if (isCanAddDipsaly && size > 4) { // 默认板类4个
                    ToastUtils.showShort(R.string.text_290);
                    isCanAddDipsaly = false;
                }
            }
        }
        return isCanAddDipsaly;
    }

    /**
     * 检测出行空瓶陈列是否可选
     *
     * @param type                1：更改了展示陈列，0：打开添加活动ip按钮，2：增加了展示陈列场景
     * @param selectedDisplayList 已选展示陈列
     * @return
     */
    public boolean checkTravellingBottle(int type, List<DisplayCategoryBean> selectedDisplayList) {
        // Only mode 1 is checked: with IP off, a list holding an empty-bottle category is capped
        // at 3, otherwise at 4.
        boolean isCanAddDipsaly = true;
        int size = ListUtils.isEmptyList(selectedDisplayList) ? 0 : selectedDisplayList.size();
        SpecialScenesEnum specialEnum = SpecialScenesEnum.getEnum(selectedDisplayList);
        if (type == 1) {
            if (!isAllowIP) {
                if (specialEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE && size > 3) {
                    travellingBottleToast(1);
                    isCanAddDipsaly = false;
                } else if (size > 4) { // 默认板类4个
                    ToastUtils.showShort(R.string.text_290);
                    isCanAddDipsaly = false;
                }
            }
        }
        return isCanAddDipsaly;
    }

    /**
     * 检测洞洞板陈列是否可选
     *
     * @param type                1：更改了展示陈列，0：打开添加活动ip按钮，2：增加了展示陈列场景
     * @param selectedDisplayList 已选展示陈列
     * @return
     */
    public boolean checkHolePlate(int type, List<DisplayCategoryBean> selectedDisplayList) {
        // Hole-plate checks combine the typed quantity with the selection size; a quantity of 2 is
        // refused in every mode once the earlier checks pass.
        boolean isCanAddDipsaly = true;
        int inputNum = activity.getInputNum();
        int size = ListUtils.isEmptyList(selectedDisplayList) ? 0 : selectedDisplayList.size();
        if (type == 0) {
            // Mode 0 refuses any existing selection when the quantity is 1; without IP, more than
            // 2 selected is refused.
            if (inputNum == 1 && size > 0) {
                isCanAddDipsaly = false;
                holePlateToast(2);
            } else {
                if (!isAllowIP) {
                    if (size > 2) {
                        isCanAddDipsaly = false;
                        holePlateToast(3);
                    } else if (inputNum == 1) {
                        if (size == 1) {
                            isCanAddDipsaly = false;
                            holePlateToast(4);
                        } else if (size == 2) {
                            isCanAddDipsaly = false;
                            holePlateToast(5);
                        }
                    }
                }
            }
        } else if (type == 1) {
            // Mode 1 refuses any other special category, naming the current scene and the first
            // new one found.
            List<SpecialScenesEnum> enumList = new ArrayList<>();
            for (DisplayCategoryBean displayCategory : selectedDisplayList) {
                SpecialScenesEnum enume = SpecialScenesEnum.getEnum(displayCategory.specialMark);
                if (enume != SpecialScenesEnum.DEFAULT) {
                    enumList.add(enume);
                }
            }
            if (!ListUtils.isEmptyList(enumList)) {
                isCanAddDipsaly = false;
                String msg = specialScenesEnum.getLabel() + "、" + enumList.get(0).getLabel();
                ToastUtils.showShort(MessageFormat.format(com.blankj.utilcode.util.StringUtils.getString(R.string.text_289), msg));
            } else {
                if (!isAllowIP) {
                    // Without IP, quantity 1 allows at most 2 categories and quantity 0 at most 4.
                    // Example: 3 selected with quantity 1 is refused with toast code 6.
                    if (size >= 3 && inputNum == 1) {
                        isCanAddDipsaly = false;
                        holePlateToast(6);
                    } else if (size > 4 && inputNum == 0) { // 默认板类4个
                        isCanAddDipsaly = false;
                        ToastUtils.showShort(R.string.text_290);
                    }
                }
            }
        }
        if (isCanAddDipsaly && inputNum == 2) {
            isCanAddDipsaly = false;
            holePlateToast(1);
        }
        return isCanAddDipsaly;
    }

    /**
     * 洞洞板展示陈列提示
     *
     * @param type
     */
    public void holePlateToast(int type) {
        // Maps a small code to a string resource and shows it; any code outside 1 to 6 shows
        // nothing.
        if (type == 1) {
            ToastUtils.showShort(R.string.text_291);
        } else if (type == 2) {
            ToastUtils.showShort(R.string.text_292);
        } else if (type == 3) {
            ToastUtils.showShort(R.string.text_293);
        } else if (type == 4) {
            ToastUtils.showShort(R.string.text_294);
        } else if (type == 5) {
            ToastUtils.showShort(R.string.text_295);
        } else if (type == 6) {
            ToastUtils.showShort(R.string.text_296);
        }
    }

    /**
     * Maps codes 1 to 4 to brush-scene messages; other codes show nothing.
     */
    private void penHolderToast(int type) {
        if (type == 1) {
            ToastUtils.showShort(R.string.text_297);
        } else if (type == 2) {
            ToastUtils.showShort(R.string.text_298);
        } else if (type == 3) {
            ToastUtils.showShort(R.string.text_299);
        } else if (type == 4) {
            ToastUtils.showShort(R.string.text_300);
        }
    }

    /**
     * Maps codes 1 to 8 to eyeglasses-scene messages; other codes show nothing.
     */
    private void eyeglassesToast(int type) {
        if (type == 1) {
            ToastUtils.showShort(R.string.text_301);
        } else if (type == 2) {
            ToastUtils.showShort(R.string.text_302);
        } else if (type == 3) {
            ToastUtils.showShort(R.string.text_303);
        } else if (type == 4) {
            ToastUtils.showShort(R.string.text_304);
        } else if (type == 5) {
            ToastUtils.showShort(R.string.text_305);
        } else if (type == 6) {
            ToastUtils.showShort(R.string.text_306);
        } else if (type == 7) {
            ToastUtils.showShort(R.string.text_307);
        } else if (type == 8) {
            ToastUtils.showShort(R.string.text_308);
        }
    }

    /**
     * Only code 1 has an empty-bottle message.
     */
    private void travellingBottleToast(int type) {
        if (type == 1) {
            ToastUtils.showShort(R.string.text_309);
        }
    }



    /**
     * 保存货架信息，计算展示陈列占比，坐标
     */
    public void saveShelfInfo() {
        // Builds the final shelf state and posts it; editShelfInfoBean and selectShelfBean must be
        // non-null, so the constructor must have found a bean in the extras.
        ShelfSettingEvent shelfSettingEvent = new ShelfSettingEvent();
        // An empty code means a new shelf. Otherwise a clone taken before any change records the
        // previous state, and the direction comes from the selected shelf.
        if (StringUtils.isEmpty(editShelfInfoBean.getShelfCode())) {
            shelfSettingEvent.setStatus(0); // add
            editShelfInfoBean.setDirection(0); // 默认为0
        } else {
            shelfSettingEvent.setPreShelfInfoBean(editShelfInfoBean.clone());
            shelfSettingEvent.setStatus(1); // edit
            editShelfInfoBean.setDirection(selectShelfBean.getDirection());
        }
        // An existing shelf switched to a different shelf code has its deleted and status flags
        // reset before the status is recomputed below.
        if (!TextUtils.isEmpty(editShelfInfoBean.getShelfCode()) && !editShelfInfoBean.getShelfCode().equals(selectShelfBean.getShelfCode())) { // 已存在货柜信息更换类型
            editShelfInfoBean.shelfDeleted = 0;
            editShelfInfoBean.shelfStatus = 0;
        }


        editShelfInfoBean.setShelfType(getSelectShelfType());
        editShelfInfoBean.setIsFixed(selectShelfBean.getIsFixed());
        editShelfInfoBean.setShelfDetailRemark(selectShelfBean.getShelfDetailRemark());
        editShelfInfoBean.setIsAddArrow(selectShelfBean.getIsAddArrow());
        editShelfInfoBean.setShelfName(selectShelfBean.getShelfName());
        editShelfInfoBean.setLength(selectShelfBean.getLength());
        editShelfInfoBean.setWidth(selectShelfBean.getWidth());
        editShelfInfoBean.setType(selectShelfBean.getType());
        editShelfInfoBean.setEditProportion(selectShelfBean.getEditProportion());
        editShelfInfoBean.setSecondShelfList(selectShelfBean.getSecondShelfList());
        editShelfInfoBean.color=selectShelfBean.color;
        // Records whether proportions were entered by hand, so a later edit can restore that mode.
        editShelfInfoBean.setPreEditProportionStatus(iView.isEditProportion());

        // IP data is saved only when IP is on and an IP is chosen; otherwise code and name are
        // cleared and the flag set to 0.
        if (isAllowIP && selectShelfIpBean != null) {
            editShelfInfoBean.setHasIpCategory(1);
            editShelfInfoBean.setIpCode(selectShelfIpBean.getIpCode());
            editShelfInfoBean.setIpName(selectShelfIpBean.getIpName());
        } else {
            editShelfInfoBean.setIpCode(null);
            editShelfInfoBean.setIpName(null);
            editShelfInfoBean.setHasIpCategory(0);
        }

        List<DisplayCategoryBean> dsCategoryList = new ArrayList<>();
        // Manual mode keeps the proportions already on the beans; auto mode recomputes them. Both
        // fill the fresh list.
        if (iView.isEditProportion()) { // 手动
            manualCountProportion(dsCategoryList);
        } else { // 自动
            autoCountProportion(dsCategoryList);
        }
        // The special beans sit on shared enum constants, so they are cleared after the proportion
        // step reads them, leaving the next screen free of stale beans.
        SpecialScenesEnum.SPWRITING_BRUSH.setSpecialDsBean(null);
        SpecialScenesEnum.EYEGLASSES.setSpecialDsBean(null);
        SpecialScenesEnum.HOLE_PLATE_1.setSpecialDsBean(null);
        SpecialScenesEnum.HOLE_PLATE_2.setSpecialDsBean(null);
        SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE.setSpecialDsBean(null);
        // The shelf code is still the original one here, because setShelfCode runs only below.
        if (!StringUtils.isEmpty(editShelfInfoBean.getShelfCode())) {
            boolean isShelfDisplayDelete = false;
            if (!ListUtils.isEmptyList(editShelfInfoBean.getDisplayDetailList())) {
                for (DisplayCategoryBean displayCategoryBean : editShelfInfoBean.getDisplayDetailList()) {
                    // A display that was marked deleted but reappears in the new list by code sets
                    // the flag.
                    if (displayCategoryBean.displayDeleted == 1) { // 删除了之前的展示陈列框
                        List<DisplayCategoryBean> newSelectDisplayCategoryList = dsCategoryList; // 新增的展示陈列集合
                        for (DisplayCategoryBean newDisplayCategoryBean : newSelectDisplayCategoryList) {
                            if (newDisplayCategoryBean.getDisplayCode().equals(displayCategoryBean.getDisplayCode())) {
                                isShelfDisplayDelete = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Status: not deleted gives 2 if a deleted display reappeared, else 0; deleted gives 3
            // or 1. Example: shelfDeleted 1 with a re-added display gives 3.
            if (editShelfInfoBean.shelfDeleted == 0) {
                editShelfInfoBean.shelfStatus = isShelfDisplayDelete ? 2 : 0;
            }else {
                editShelfInfoBean.shelfStatus = isShelfDisplayDelete ? 3 : 1;
            }
        }else {
            editShelfInfoBean.shelfStatus = 0;
        }
        editShelfInfoBean.isEdit=selectShelfBean.isEdit;

        editShelfInfoBean.setShelfCode(selectShelfBean.getShelfCode());
        editShelfInfoBean.setDisplayDetailList(dsCategoryList);
        editShelfInfoBean.setIsSpot(isSpot ? 1 : 0);
        // Pictures are kept only when the picture URL is non-empty; otherwise both URLs are
        // blanked.
        if (uploadImgPic != null && !StringUtils.isEmpty(uploadImgPic.picUrl)) {
            editShelfInfoBean.setPicUrl(uploadImgPic.picUrl);
            editShelfInfoBean.setDisplayPicUrl(uploadImgPic.displayPicUrl);
        } else {
            editShelfInfoBean.setPicUrl("");
            editShelfInfoBean.setDisplayPicUrl("");
        }

        // The shelf is pulled back inside the board before posting, and a side shelf gets its
        // space box only when newly added.
        fixLocation(shelfSettingEvent);
        if (shelfSettingEvent.getStatus() == 0){
            // The space-box event is posted before the shelf's own event below.
            addSpaceBox();
        }
        shelfSettingEvent.setShelfInfoBean(editShelfInfoBean);
        shelfSettingEvent.setFragmentFloor(editShelfInfoBean.getFloor());
        // The posted event carries editShelfInfoBean itself, so later changes to that object show
        // in the receiver.
        EventBus.getDefault().post(shelfSettingEvent); // 发送数据至主界面保存数据
    }

    /**
     * 添加了侧边位
     * 则新增一个空间盒
     * 空间盒 y 坐标为侧边位 y 坐标减去侧边位宽度/0.5
     * 宽度、长度与侧边位一致
     */
    private void addSpaceBox(){
        // Applies only when the saved shelf code equals the side-shelf code; the box sits directly
        // above the shelf, and dividing by 0.5 doubles the width.
        if (ShelfColorEnum.SIDE_SHELF.shelfCode.equals(editShelfInfoBean.getShelfCode())){
            int spaceBoxY = (int)(editShelfInfoBean.getWidth()/0.5);
            // Example: width 1.5 gives 3; a shelf at y 2 moves down to y 3, so the box lands at y
            // 0. The shelf's location bean is dropped after this move.
            if (editShelfInfoBean.getyCoordinate() <= spaceBoxY){
                editShelfInfoBean.setyCoordinate((int)(editShelfInfoBean.getWidth()/0.5));
                editShelfInfoBean.setShelfLocationBean(null);
            }

            ShelfSettingEvent shelfSettingEventSpaceBox = new ShelfSettingEvent();
            ShelfInfoBean shelfInfoBean = new ShelfInfoBean();
            shelfInfoBean.setxCoordinate(editShelfInfoBean.getxCoordinate());
            shelfInfoBean.setyCoordinate((int)(editShelfInfoBean.getyCoordinate()-editShelfInfoBean.getWidth()/0.5));

            // The two shelves point at each other: the box stores the shelf's coordinates and the
            // shelf stores the box's, both as strings.
            shelfInfoBean.setRelatedPointX(editShelfInfoBean.getxCoordinate()+"");
            shelfInfoBean.setRelatedPointY(editShelfInfoBean.getyCoordinate()+"");

            editShelfInfoBean.setRelatedPointX(shelfInfoBean.getxCoordinate()+"");
            editShelfInfoBean.setRelatedPointY(shelfInfoBean.getyCoordinate()+"");

            shelfInfoBean.setShelfName(ShelfColorEnum.SPACE_BOX_SHELF.shelfName);
            shelfInfoBean.setShelfCode(ShelfColorEnum.SPACE_BOX_SHELF.shelfCode);
            shelfInfoBean.setWidth(editShelfInfoBean.getWidth());
            shelfInfoBean.setLength(editShelfInfoBean.getLength());
            shelfInfoBean.setFloor(editShelfInfoBean.getFloor());
            shelfInfoBean.setDirection(editShelfInfoBean.getDirection());

            // The box takes the color of the last space-box entry in the loaded shelf list, and
            // keeps its default when the list is null.
            if (shelfInfoList!=null){
                for (ShelfInfoBean shelfInfoBean1 : shelfInfoList) {
                    if (ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean1.getShelfCode())) {
                        shelfInfoBean.color = shelfInfoBean1.color;
                    }
                }
            }
            shelfSettingEventSpaceBox.setStatus(0);
            shelfSettingEventSpaceBox.setShelfInfoBean(shelfInfoBean);
            shelfSettingEventSpaceBox.setFragmentFloor(shelfInfoBean.getFloor());
            EventBus.getDefault().post(shelfSettingEventSpaceBox);
        }

    }

    /**
     * 修复货架位置超出范围的问题
     *
     * @param shelfSettingEvent
     */
    private void fixLocation(ShelfSettingEvent shelfSettingEvent) {
        // Sizes are in half units scaled by the unit. Example: unit 10, length 1.5, x 50 gives w
        // 30 and x 500; on a 520-wide board the right edge 530 exceeds it, so x becomes
        // (520-30)/10 = 49 by integer division.
        int w = (int) (shelf_default_unit * this.editShelfInfoBean.getLength() / 0.5d);
        int h = (int) (shelf_default_unit * this.editShelfInfoBean.getWidth() / 0.5d);
        double x = this.editShelfInfoBean.getxCoordinate() * shelf_default_unit;
        double y = this.editShelfInfoBean.getyCoordinate() * shelf_default_unit;
        int pW = this.parentWidth;
        int pH = this.parentHeight;
        double bottomY = y + h;
        double rightX = w + x;
        boolean isLocationChange = false;

        if (rightX > pW) {
            final int xLeft = ((pW - w) / shelf_default_unit);
            this.editShelfInfoBean.setxCoordinate(xLeft);
            isLocationChange = true;
        }

        if (bottomY > pH) {
            final int yTop = ((pH - h) / shelf_default_unit);
            this.editShelfInfoBean.setyCoordinate(yTop);
            isLocationChange = true;
        }
        // After a move the shelf's existing location bean is updated in place with both grid and
        // scaled coordinates.
        if (isLocationChange) {
            int newX = this.editShelfInfoBean.getxCoordinate();
            int newY = this.editShelfInfoBean.getyCoordinate();
            ShelfLocationBean shelfLocationBean = editShelfInfoBean.getShelfLocationBean();
            shelfLocationBean.setxCoordinate(newX);
            shelfLocationBean.setyCoordinate(newY);

            final double setX = (shelf_default_unit * newX);
            final double setY = (shelf_default_unit * newY);
            shelfLocationBean.setX(setX);
            shelfLocationBean.setY(setY);
            this.editShelfInfoBean.setShelfLocationBean(shelfLocationBean);
        }
    }


    /**
     * 手动计算展示占比
     */
    private void manualCountProportion(List<DisplayCategoryBean> dsCategoryList) {
        // 是否手动填写了展示数量
        int inputNum = activity.getInputNum();
        // Brush and empty-bottle scenes always count as quantity 1, whatever was typed.
        if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE || specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
            inputNum = 1;
        }

        // The hole-plate special category stored on the enum goes first, because the constructor
        // removed it from the working list.
        if (specialScenesEnum==SpecialScenesEnum.HOLE_PLATE_1||specialScenesEnum==SpecialScenesEnum.HOLE_PLATE_2){
            dsCategoryList.add(specialScenesEnum.getSpecialDsBean());
        }

        dsCategoryList.addAll(selectedDsCategoryList);

        // Only special categories get the quantity; ordinary entries keep whatever proportion they
        // already carry.
        for (DisplayCategoryBean newDisplayCategoryBean : dsCategoryList) {
                if (SpecialScenesEnum.getEnum(newDisplayCategoryBean.specialMark) != SpecialScenesEnum.DEFAULT) {
                    newDisplayCategoryBean.setQuantity(inputNum);
                }
        }
    }

    /**
     * 自动计算展示占比,所有小数点保留两位
     */
    private void autoCountProportion(List<DisplayCategoryBean> dsCategoryList) {
        DisplayCategoryBean diffDisplay = null;
        // A special share is maxProportion / maxQuantity × quantity. Example: 0.5 / 4 × 2 = 0.25.
        // With quantity 0 only hole-plate scenes add a zero-share clone; the clone leaves the
        // enum's bean untouched.
        if (specialScenesEnum != null && specialScenesEnum != SpecialScenesEnum.DEFAULT) {
            // 有特殊场景时获取特殊场景展示陈列信息占比
            DisplayCategoryBean specialDsBean = specialScenesEnum.getSpecialDsBean();
              if (specialDsBean!=null){
                  double maxProportion = specialDsBean.getMaxProportion();
                  double maxQuantity = specialDsBean.getMaxQuantity();
                  // 是否手动填写了展示数量
                  int inputNum = activity.getInputNum();
                  if (specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE || specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH) {
                      inputNum = 1;
                  }
                    if (inputNum>0){
                    diffDisplay = specialDsBean.cloneBean();
                    diffDisplay.setQuantity(inputNum);
                    diffDisplay.setProportion(maxProportion / maxQuantity * inputNum);
                    dsCategoryList.add(diffDisplay);
                  }else {
                        if (specialScenesEnum==SpecialScenesEnum.HOLE_PLATE_2||specialScenesEnum==SpecialScenesEnum.HOLE_PLATE_1){
                            diffDisplay = specialDsBean.cloneBean();
                            diffDisplay.setQuantity(0);
                            diffDisplay.setProportion(0);
                            dsCategoryList.add(diffDisplay);
                        }
                  }
                }
             }
        // The ordinary categories split what remains of 1 after the special share; special entries
        // in the selection are not copied into the output list by this method.
        if (!ListUtils.isEmptyList(selectedDsCategoryList)) {
            double otherDisplayPro = 1; // 剩余的展示陈列总占比
            if (diffDisplay != null) {
                otherDisplayPro -= diffDisplay.getProportion();
            }
            // 默认板块展示陈列数量
            int mDisplaySize = selectedDsCategoryList.size();
            for (DisplayCategoryBean displayCategoryBean : selectedDsCategoryList) {
                SpecialScenesEnum enume = SpecialScenesEnum.getEnum(displayCategoryBean.specialMark);
                if (enume != SpecialScenesEnum.DEFAULT) {
                    mDisplaySize--;
                }
            }
            if (mDisplaySize > 0) {
                // Each ordinary share is rounded half-up to two decimals. Example: 1 split three
                // ways gives 0.33 each.
                double itemProportion = otherDisplayPro / mDisplaySize; // 每个板类的占比
                itemProportion = new BigDecimal(itemProportion).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                for (DisplayCategoryBean newDisplayCategoryBean : selectedDsCategoryList) {
                    if (SpecialScenesEnum.getEnum(newDisplayCategoryBean.specialMark) == SpecialScenesEnum.DEFAULT) {
                        newDisplayCategoryBean.setQuantity(0);
                        newDisplayCategoryBean.setProportion(itemProportion);
                        // The same bean objects go into the output list, so the correction below
                        // also reaches the saved list.
                        dsCategoryList.add(newDisplayCategoryBean);
                    }
                }
                double tempPro = 0; // 不计算大陈列的剩余的其他分类的展示占比
                for (DisplayCategoryBean displayCategoryBean : selectedDsCategoryList) {
                    SpecialScenesEnum enume = SpecialScenesEnum.getEnum(displayCategoryBean.specialMark);
                    if (enume == SpecialScenesEnum.DEFAULT) {
                        tempPro += displayCategoryBean.getProportion();
                    }
                }
                // Rounding drift goes to the first ordinary category. Example: 1 − 0.99 leaves
                // 0.01, so the first becomes 0.34; even a tiny float residue triggers this and is
                // rounded away.
                double diffPro = otherDisplayPro - tempPro; // 小数点累加误差
                if (diffPro != 0) {
                    for (DisplayCategoryBean displayCategoryBean : selectedDsCategoryList) {
                        SpecialScenesEnum enume = SpecialScenesEnum.getEnum(displayCategoryBean.specialMark);
                        if (enume == SpecialScenesEnum.DEFAULT) {
                            double pro = displayCategoryBean.getProportion();
                            BigDecimal bigDecimal = new BigDecimal(pro + diffPro);
                            pro = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            displayCategoryBean.setProportion(pro);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Null until getShelfDatas has read the cache or a network load has succeeded.
     */
    public List<ShelfInfoBean> getShelfInfoList() {
        return shelfInfoList;
    }

    public List<BigCategoryBean> getBigCategoryList() {
        return bigCategoryList;
    }

    public List<ShelfIPBean> getShelfIpList() {
        return shelfIpList;
    }

    public ShelfInfoBean getSelectShelfBean() {
        return selectShelfBean;
    }

    public ShelfIPBean getSelectShelfIpBean() {
        return selectShelfIpBean;
    }

    /**
     * Returns the field itself, so callers that change the list change the presenter's selection.
     */
    public List<DisplayCategoryBean> getSelectedDsCategoryList() {
        return selectedDsCategoryList;
    }

    public SetShelfInfoUpdatePicRes getUploadImgPic() {
        return uploadImgPic;
    }

    public ShelfInfoBean getEditShelfInfoBean() {
        return editShelfInfoBean;
    }

    public boolean isAllowIP() {
        return isAllowIP;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * The check methods, the proportion code and the recognition merge all read this scene, so the
     * caller must update it when the scene changes.
     */
    public void setSpecialScenesEnum(SpecialScenesEnum specialScenesEnum) {
        this.specialScenesEnum = specialScenesEnum;
    }

    public SpecialScenesEnum getSpecialScenesEnum() {
        return specialScenesEnum;
    }

    public void setSelectShelfBean(ShelfInfoBean selectShelfBean) {
        this.selectShelfBean = selectShelfBean;
    }

    public void setBigCategoryList(List<BigCategoryBean> bigCategoryList) {
        this.bigCategoryList = bigCategoryList;
    }

    public void setSelectShelfIpBean(ShelfIPBean selectShelfIpBean) {
        this.selectShelfIpBean = selectShelfIpBean;
    }

    /**
     * Replaces the reference; the next distinguishPic result clears and refills whatever list is
     * set here.
     */
    public void setSelectedDsCategoryList(List<DisplayCategoryBean> selectedDsCategoryList) {
        this.selectedDsCategoryList = selectedDsCategoryList;
    }

    public void setAllowIP(boolean allowIP) {
        isAllowIP = allowIP;
    }

    public void setSpot(boolean spot) {
        isSpot = spot;
    }

    public boolean isSpot() {
        return isSpot;
    }

    public void setUploadImgPic(SetShelfInfoUpdatePicRes uploadImgPic) {
        this.uploadImgPic = uploadImgPic;
    }

    public Integer getSelectShelfType() {
        return selectShelfType;
    }

    public void setSelectShelfType(Integer selectShelfType) {
        this.selectShelfType = selectShelfType;
    }

    /**
     * URLs are blanked rather than set to null, so saveShelfInfo's isEmpty check stores empty
     * URLs.
     */
    public void cleanImgCache() {
        if (editShelfInfoBean != null) {
            editShelfInfoBean.setPicUrl("");
            editShelfInfoBean.setDisplayPicUrl("");
        }
        if (uploadImgPic != null) {
            uploadImgPic.displayPicUrl = "";
            uploadImgPic.picUrl = "";
        }
    }

    /**
     * 子线程提示消息
     *
     * @param msg
     */
    private void childThreadShowToast(String msg) {
        // Toasts raised during recognition come from an IO thread and are posted to the UI thread;
        // nothing is shown when activity is null.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(msg);
                }
            });
        }
    }

    /**
     * 是否存在其他的展示陈列
     *
     * @return 其他展示陈列集合
     */
    public List<DisplayCategoryBean> isExistDistinguishDisplay() {
        // Returns recognized categories that are not currently selected, after removing special
        // ones according to the current scene.
        List<DisplayCategoryBean> resultList = new ArrayList<>();
        if (!ListUtils.isEmptyList(identifyDisplayList)) {
            List<DisplayCategoryBean> tempList = new ArrayList<>();
            List<DisplayCategoryBean> spDisplayList = getSpDisplayList(identifyDisplayList);
            tempList.addAll(identifyDisplayList);
            if (!ListUtils.isEmptyList(spDisplayList)) {
                // In a brush, eyeglasses or bottle scene, or a hole-plate scene with a quantity,
                // special results are removed unless the scene's own bean came from recognition;
                // otherwise they are removed only when more than one was recognized.
                if (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH
                        || specialScenesEnum == SpecialScenesEnum.EYEGLASSES
                        || specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE
                        || ((specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_1 || specialScenesEnum == SpecialScenesEnum.HOLE_PLATE_2) && activity.getInputNum() > 0)) {
                    if (!specialScenesEnum.getSpecialDsBean().isDistinguish()) {
                        tempList.removeAll(spDisplayList);
                    }
                } else {
                    if (spDisplayList.size() > 1){
                        tempList.removeAll(spDisplayList);
                    }
                }
            }
            resultList.addAll(tempList);
            // Any entry whose display code matches a selected category is removed, so only new
            // suggestions remain.
            if (!ListUtils.isEmptyList(selectedDsCategoryList)) {
                for (DisplayCategoryBean displayCategoryBean : tempList) {
                    for (DisplayCategoryBean selectedDisplayCategoryBean : selectedDsCategoryList) {
                        if (selectedDisplayCategoryBean.getDisplayCode().equals(displayCategoryBean.getDisplayCode())) {
                            resultList.remove(displayCategoryBean);
                            break;
                        }
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * 从展示陈列分类中获取特殊场景分类
     *
     * @param displayList
     * @return
     */
    private List<DisplayCategoryBean> getSpDisplayList(List<DisplayCategoryBean> displayList) {
        // Keeps the categories whose special mark maps to a non-default scene, in input order.
        List<DisplayCategoryBean> resultList = new ArrayList<>();
        for (DisplayCategoryBean displayCategoryBean : displayList) {
            SpecialScenesEnum enume = SpecialScenesEnum.getEnum(displayCategoryBean.specialMark);
            if (enume != SpecialScenesEnum.DEFAULT) {
                resultList.add(displayCategoryBean);
            }
        }
        return resultList;
    }
}
