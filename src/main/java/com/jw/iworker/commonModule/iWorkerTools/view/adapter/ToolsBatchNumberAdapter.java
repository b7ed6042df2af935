/*
 * Lists batch-number strings in an AdapterView, each row showing the number beside a delete icon
 * whose tap reports the row position to a DeleteItemBack listener. setNumberList replaces the
 * contents and refreshes, and getView inflates a new row or reuses one through the holder stored
 * as its tag. The detail-view flag hides the delete icon, but it is read only when a row is first
 * inflated, so setIsDetailView must be called before rows are created to affect them.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;

import java.util.ArrayList;
import java.util.List;

public class ToolsBatchNumberAdapter extends BaseAdapter {

    private List<String> numberList = new ArrayList<>();

    private DeleteItemBack deleteItemBack;
    @Override
    public int getCount() {
        return numberList.size();
    }

    @Override
    public String getItem(int i) {
        // An empty list gives null; with items present, an out-of-range index still throws from
        // List.get.
        return (numberList.size() > 0) ? numberList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setDeleteItemBack(DeleteItemBack deleteItemBack){
        this.deleteItemBack = deleteItemBack;
    }
    /**
     * The argument must not be null: addAll would throw after the old numbers had already been
     * cleared, leaving the adapter empty.
     */
    public void setNumberList(List<String> list){
        numberList.clear();
        numberList.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final BatchNumberViewHold viewHold;
        if(view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.batch_item_number_view,null);
            viewHold = new BatchNumberViewHold();
            viewHold.deleteIv = (ImageView) view.findViewById(R.id.delete_number_iv);
           // Checked only for newly inflated rows; a recycled row keeps the icon visibility it was
           // created with.
           if(isDetailView){
               viewHold.deleteIv.setVisibility(View.GONE);
           }
            viewHold.numberView = (TextView) view.findViewById(R.id.number_text_view);
            view.setTag(viewHold);
        }else{
            viewHold = (BatchNumberViewHold) view.getTag();
        }
        String number = numberList.get(position);
        viewHold.numberView.setText(number);
        // The listener is attached again on every bind so that a recycled row reports its current
        // position rather than the one it was first drawn for.
        viewHold.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(deleteItemBack!=null){
                    deleteItemBack.deleteItem(position);
                }
            }
        });
        return view;
    }
    public interface DeleteItemBack {
        void deleteItem(int position);
    }

    public class BatchNumberViewHold{
        private ImageView deleteIv;
        private TextView numberView;
    }

    private boolean isDetailView;

    public void setIsDetailView(boolean pIsDetailView) {
        isDetailView = pIsDetailView;
    }
}
