/*
 * Shows an indexed contact list. A header text appears only on the first contact of each run of
 * equal index values. Tapping a row reports that contact's name to an optional listener. The
 * header logic compares each contact only with the one before it, so the list must be ordered by
 * index for each index to appear once.
 */
package com.valritra.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.bean.ContactModel;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {
    private static final String TAG = "ContactsAdapter";
    private List<ContactModel> contacts;
    /**
     * Stays null until setClickListener is called. Taps made before then do nothing.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void itemSelected(String name);
    }

    public ContactsAdapter(List<ContactModel> contacts) {
        this.contacts = contacts;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layaout_item_contacts, null);
        return new ContactsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, int position) {
        final ContactModel contact = contacts.get(position);
        // Indexes A, A, B show a header at positions 0 and 2 and hide it at position 1. The
        // previous contact's getIndex() must be non-null, because equals is called on it.
        if (position != 0 && contacts.get(position - 1).getIndex().equals(contact.getIndex())) {
            // Both branches set visibility because holders are reused. A recycled row that hid its
            // header must show it again when it starts a new group.
            holder.tvIndex.setVisibility(View.GONE);
        } else {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(contact.getIndex());
        }
        holder.tvName.setText(contact.getName());
        // A new listener is created on every bind. It captures this position's contact, so the
        // name reported matches the row's current data.
        holder.rvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.itemSelected(contact.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read directly.
        return contacts.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        TextView tvIndex;
        ImageView ivAvatar;
        TextView tvName;
        RelativeLayout rvItem;

        ContactsViewHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            rvItem = itemView.findViewById(R.id.rv_item);
        }
    }
}
