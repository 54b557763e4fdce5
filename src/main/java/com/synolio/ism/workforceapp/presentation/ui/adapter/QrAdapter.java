/*
 * Shows a RecyclerView of QR code strings, one row each with the text and a delete icon. The
 * adapter keeps the list it is given and adds to and removes from that same list, skipping
 * duplicates and absent values, then redraws every row. Tapping an icon removes nothing by itself;
 * it passes the row's position to the remove listener.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.adapter.interfaces.RemoveItemListener;

import java.util.List;

public class QrAdapter extends RecyclerView.Adapter<QrAdapter.QrHolder>{

    private List<String> data;
    private RemoveItemListener removeListener;

    public QrAdapter(List<String> data, RemoveItemListener removeListener) {
        this.data = data;
        this.removeListener = removeListener;
    }

    @Override
    public QrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qr_item, parent, false);
        return new QrHolder(view);
    }

    @Override
    public void onBindViewHolder(QrHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void removeQr(String url) {
        // Removes by value, not by index, and refreshes even when the URL was not present.
        if(data.contains(url)) {
            data.remove(url);
        }
        notifyDataSetChanged();
    }

    public void addQr(String url) {
        // Keeps entries unique, so adding a URL that is already present only refreshes.
        if(!data.contains(url)) {
            data.add(url);
        }
        notifyDataSetChanged();
    }

    class QrHolder extends RecyclerView.ViewHolder {
        public QrHolder(View itemView) {
            super(itemView);
            // Binding has to come before the listener is set, because icon stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so that it follows inserts and removals. It is
                    // RecyclerView.NO_POSITION (-1) when the row has no current position, and that
                    // value is passed on as it is.
                    int position = getAdapterPosition();
                    removeListener.deleteAt(position);
                }
            });
        }

        public void bind(String url) {
            code.setText(url);
        }

        @BindView(R.id.item_qr_url)
        protected TextView code;

        @BindView(R.id.item_qr_icon)
        protected ImageView icon;

    }
}
