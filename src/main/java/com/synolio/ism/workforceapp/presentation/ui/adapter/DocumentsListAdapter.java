/*
 * Lists documents with their description, a size in KB or MB, and one of three status indicators:
 * a progress bar while downloading, a downloaded icon when the document has a path, or a download
 * icon otherwise. Rows are recycled through a holder kept in the view tag. setList swaps the list
 * without notifying the list view.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.DocumentView;
import com.synolio.ism.workforceapp.presentation.ui.holder.DocumentItemHolder;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnDocumentDownloadListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class DocumentsListAdapter extends BaseAdapter {

    private List<DocumentView> items;
    private LayoutInflater inflater;
    private OnDocumentDownloadListener onDocumentDownloadListener;

    public DocumentsListAdapter(Context context, List<DocumentView> items ) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);

    }

    public void setList(List<DocumentView> documentViews) {
        this.items = documentViews;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which stops the list view from asking getView or getItem
        // for any row.
        if(items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        DocumentItemHolder holder;
        if(convertView != null) {
            holder = (DocumentItemHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.activity_documents_list_item, viewGroup, false);
            holder = new DocumentItemHolder(convertView);
            convertView.setTag(holder);
        }

        holder.getName().setText(items.get(i).getDescription());

        // The size is divided by 1000 for KB and by 1000 again for MB, shown with one decimal
        // rounded up. A size of 1234 gives 1.234 and prints "1.3KB"; 2500000 gives 2500, which is
        // above 1000, so it becomes 2.5 and prints "2.5MB". A result of exactly 1000 stays in KB.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);
        double size = items.get(i).getSize()/1000.0;
        String formatted = "";
        if(size > 1000){

            formatted = df.format(size/1000);
            formatted = formatted + "MB";
        }else{
            formatted = df.format(size);
            formatted = formatted + "KB";
        }
        holder.getSize().setText(formatted);


        // The downloading state is checked first, so a document that already has a path still
        // shows progress while downloading. bringToFront raises the bar above its siblings in the
        // row.
        if(items.get(i).isDownloading()){
            holder.getProgress().setVisibility(View.VISIBLE);
            holder.getDownloadIcon().setVisibility(View.GONE);
            holder.getDownloadedIcon().setVisibility(View.GONE);
            holder.getProgress().bringToFront();

        }else{
             // Every branch sets all three visibilities, because a recycled row may still show
             // another document's state.
             if(items.get(i).getPath()!=null){

                 holder.getProgress().setVisibility(View.GONE);
                 holder.getDownloadIcon().setVisibility(View.GONE);
                 holder.getDownloadedIcon().setVisibility(View.VISIBLE);

            } else{
                 holder.getProgress().setVisibility(View.GONE);
                 holder.getDownloadIcon().setVisibility(View.VISIBLE);
                 holder.getDownloadedIcon().setVisibility(View.GONE);
            }

        }

        return convertView;
    }
}
