package creator;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int end = t0.a_2.l(parcel);
        PendingIntent pendingIntent = null;
        int code = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            // Id 1 fills code, 2 the string, 3 the PendingIntent and 1000 the first constructor
            // argument. Other ids go to t0.a_2.k.
            if (fieldId == 1) {
                code = t0.a_2.h(parcel, header);
            } else if (fieldId == 2) {
                str = t0.a_2.c(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = t0.a_2.b(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 1000) {
                t0.a_2.k(parcel, header);
            } else {
                i = t0.a_2.h(parcel, header);
            }
        }
        t0.a_2.e(parcel, end);
        // Field 1000 is passed first, ahead of field 1. A field that never appears stays 0 or
        // null.
        return new Status(i, code, str, pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
