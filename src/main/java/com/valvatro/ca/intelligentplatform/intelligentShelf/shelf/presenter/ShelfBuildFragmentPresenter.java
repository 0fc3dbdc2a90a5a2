/*
 * Serves one floor's page of the shelf plan. It reads the page's source, floor and edit lock from
 * the fragment arguments, and decides whether an edited shelf differs from the source display and
 * should be highlighted. It also renders the drag board to a PNG and shares it. Arguments are read
 * from the fragment on every call, so the bundle must be set before use.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment.ShelfBuildFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.DragBoardView;
import com.valvatro.ca.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.io.FileOutputStream;
import java.util.Map;

/**
 * 单个楼层的平面图：来源、楼层、货架是否与来源展陈不同、保存平面图图片
 */
public class ShelfBuildFragmentPresenter extends SPBasePresenter {
    private ShelfBuildFragment fragment;

    public ShelfBuildFragmentPresenter(ShelfBuildFragment fragment) {
        this.fragment = fragment;
    }

    public ShelfBuildFromSrcEnum getFromSrc() {
        // Missing keys fall back to Bundle defaults: null here, 0 for the floor and false for the
        // edit lock.
        return (ShelfBuildFromSrcEnum) fragment.getArguments().getSerializable("fromSrc");
    }

    public int getFragmentFloor() {
        return fragment.getArguments().getInt("fragmentFloor");
    }

    public boolean isNoAllowEdit() {
        return fragment.getArguments().getBoolean("noAllowEdit");
    }

    /**
     * 编辑后的货架与来源展陈中同一位置的货架相比，货架或陈列占比不同则高亮
     */
    public boolean checkIsHighlight(ShelfDisplayBean source, ShelfInfoBean newShelf) {
        // With no source shelves, every shelf counts as changed.
        if (ListUtils.isEmptyList(source.getShelfDetailList())) {
            return true;
        }
        for (ShelfInfoBean old : source.getShelfDetailList()) {
            // A shelf matches only on the same floor, grid x and y, and shelf code. A shelf that
            // moved or has a new code finds no match and reaches the final true.
            if (old.getFloor() == newShelf.getFloor() && old.getxCoordinate() == newShelf.getxCoordinate()
                    && old.getyCoordinate() == newShelf.getyCoordinate() && old.getShelfCode().equals(newShelf.getShelfCode())) {
                Map<String, DisplayCategoryBean> oldMap = old.getDisplayDetailMap();
                Map<String, DisplayCategoryBean> newMap = newShelf.getDisplayDetailMap();
                // Different category sets mean changed, as with old {A, B} against new {A, C}.
                // Equal sets then get a per-code proportion check: A at 30 against 40 is changed,
                // while identical proportions return false.
                if (!oldMap.keySet().equals(newMap.keySet())) {
                    return true;
                }
                for (String code : newMap.keySet()) {
                    if (oldMap.get(code).getProportion() != newMap.get(code).getProportion()) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 把当前楼层的平面图存为图片并分享
     */
    public void saveViewImg(ConstraintLayout container, DragBoardView board, ShelfDisplayBean bean) {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so areas the board leaves undrawn come out white rather than
        // transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        board.draw(canvas);
        // The name carries the floor and a millisecond stamp, as in shelf_2F_<millis>.png, so
        // saves at different times get different names.
        String path = FileUtils.getSavePath("IntelligentPlatform/img") + "shelf_" + getFragmentFloor() + "F_" + System.currentTimeMillis() + ".png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A write error ends the method quietly, with no toast and no share.
            return;
        }
        ToastUtils.showToast(StringUtils.getString(R.string.text_109));
        NavigationComponent.shareFile(fragment.getActivity(), path);
    }
}
