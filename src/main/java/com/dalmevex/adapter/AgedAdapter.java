/*
 * Binds AgedPerson entries held by an ArrayAdapter into users_list_item rows that show account,
 * username, role and address. It forwards two row taps to an optional OnLocationClickListener.
 * Tapping the map_location image sends the person's address to onClickLocation, and tapping the
 * call_phone image sends the call number to onCallPhone. Both handlers drop the event when the
 * value or the listener is null.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valritra.app.R;
import com.valritra.app.bean.AgedPerson;

import java.util.List;

public class AgedAdapter extends ArrayAdapter<AgedPerson> {

    /**
     * Read only when a row image is tapped, so it can be set after rows are shown; while it is
     * null, taps do nothing.
     */
    private OnLocationClickListener _listener;

    public interface OnLocationClickListener {
        void onClickLocation(String address);
        void onCallPhone(String phoneNo);
    }

    public void setOnLocationClickListener(OnLocationClickListener listener) {
        _listener = listener;
    }

    public AgedAdapter(@NonNull Context context, List<AgedPerson> agedPeople) {
        super(context, R.layout.users_list_item, agedPeople);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Reuses the recycled row when the list passes one and inflates users_list_item only when
        // none is given; attachToRoot is false so the list adds the view itself.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflator.inflate(R.layout.users_list_item, parent, false);
        }

        TextView idNoV = view.findViewById(R.id.account_name);
        TextView nameV = view.findViewById(R.id.name_v);
        TextView addressV = view.findViewById(R.id.address_v);
        TextView roleV = view.findViewById(R.id.role_v);
        ImageView btnLocation = view.findViewById(R.id.call_phone);
        ImageView imageView = view.findViewById(R.id.map_location);
        // item is final so the click listeners below can capture it; each bind replaces them, so a
        // reused row acts on its current person.
        final AgedPerson item = getItem(position);

        idNoV.setText(item.getAccount());
        nameV.setText(item.getUsername());
        roleV.setText(item.getRole());
        addressV.setText(item.getAddress());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMapLocation(item.getAddress());
            }
        });

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleCallPhone(item.getCallNo());
            }
        });
        return view;
    }

    private void handleCallPhone(String callNo) {
        if (callNo != null && _listener != null)
            _listener.onCallPhone(callNo);
    }

    private void handleMapLocation(String address) {
        if (address != null)
            if (address != null && _listener != null)
                _listener.onClickLocation(address);
    }

}
