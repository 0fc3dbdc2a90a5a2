/*
 * Bottom popup that lists IP names from shelfIPList. The entry whose IP code equals the preset
 * selection is shown checked, and tapping any row closes the popup and passes that IP to the
 * listener. Both setters must run before the popup is shown, because onCreate builds the list from
 * them.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfIPBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹窗：选择IP，点选后关闭
 */
public class SelectShelfIpPopwin extends BottomPopupView {
    private List<ShelfIPBean> shelfIPList;
    private ShelfIPBean selectShelfIPBean;
    private ShelfIPPopwinListener shelfIPPopwinListener;

    public SelectShelfIpPopwin(Context context) {
        super(context);
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_shelf_ip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ListView lvw_ip = findViewById(R.id.lvw_ip);
        List<String> names = new ArrayList<>();
        for (ShelfIPBean bean : shelfIPList) {
            names.add(bean.getIpName());
        }
        // Single-choice mode lets setItemChecked below show one checked row.
        lvw_ip.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvw_ip.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_select_shelf_ip, R.id.tvw_ip_name, names));
        // Rows are matched by IP code, not by object identity. With no preset selection the loop
        // does not run and no row is checked.
        for (int i = 0; selectShelfIPBean != null && i < shelfIPList.size(); i++) {
            if (shelfIPList.get(i).getIpCode().equals(selectShelfIPBean.getIpCode())) {
                lvw_ip.setItemChecked(i, true);
            }
        }
        lvw_ip.setOnItemClickListener((parent, view, position, id) -> {
            // The popup closes first; with no listener, a tap only closes it.
            dismiss();
            if (shelfIPPopwinListener != null) {
                shelfIPPopwinListener.onItemSelect(shelfIPList.get(position));
            }
        });
    }

    public void setShelfIPList(List<ShelfIPBean> shelfIPList) {
        this.shelfIPList = shelfIPList;
    }

    public void setSelectShelfIPBean(ShelfIPBean selectShelfIPBean) {
        this.selectShelfIPBean = selectShelfIPBean;
    }

    public void setShelfIPPopwinListener(ShelfIPPopwinListener shelfIPPopwinListener) {
        this.shelfIPPopwinListener = shelfIPPopwinListener;
    }

    public interface ShelfIPPopwinListener {
        void onItemSelect(ShelfIPBean shelfIPBean);
    }
}
