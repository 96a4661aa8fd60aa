package creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        // end is the end position of this object's data, and fields are read until it is reached.
        int end = t0.a_2.l(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            // Id 1 fills the int argument and id 2 the string. Any other id goes to t0.a_2.k, and
            // absent fields keep 0 or null.
            if (fieldId == 1) {
                i = t0.a_2.h(parcel, header);
            } else if (fieldId != 2) {
                t0.a_2.k(parcel, header);
            } else {
                str = t0.a_2.c(parcel, header);
            }
        }
        t0.a_2.e(parcel, end);
        return new Scope(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
