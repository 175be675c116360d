/*
 * Observes LiveData and forwards values to a callback in one of three modes chosen at
 * construction. Modes 0 and 1 remember the last country seen in lastValue and call the action only
 * when the selected country of a book-a-service or test-drive form changes. Mode 2 is one-shot: it
 * detaches itself from its LiveData on the first value and passes that value on.
 */
package app.bookservice.tasks;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.testdrive.BookTestDriveVm;

import com.syleno.enduser.data.country.Country;


public final class ChangeObserver implements Observer {
    public final int mode;
    /**
     * Mode 0 stores the last Country, mode 1 the last country code, and mode 2 the LiveData it
     * observes.
     */
    public Object lastValue;
    public final kotlin.jvm.functions.Function1 action;

    public ChangeObserver(int mode, kotlin.jvm.functions.Function1 action) {
        this.mode = mode;
        this.action = action;
        // Mode 1 compares country codes, starting from an empty code
        if (mode == 1) {
            this.lastValue = "";
        }
    }

    /**
     * The LiveData passed here must be the one this observer is added to, since onChanged removes
     * the observer from it.
     */
    public ChangeObserver(MutableLiveData liveData, kotlin.jvm.functions.Function1 callback) {
        this.mode = 2;
        this.lastValue = liveData;
        this.action = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        kotlin.jvm.functions.Function1 action = this.action;
        switch (mode) {
            case 0:
                BookAServiceVM book = (BookAServiceVM) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(book, "bookTestDriveVM");
                // lastValue starts null in mode 0, so a first form with no country does not fire
                // the action, while any non-null country does.
                Country oldCountry = (Country) this.lastValue;
                Country newCountry = book.selectedCountry;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(newCountry, oldCountry)) {
                    this.lastValue = newCountry;
                    action.invoke(newCountry);
                    return;
                }
                return;
            case 1:
                BookTestDriveVm testDrive = (BookTestDriveVm) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testDrive, "bookTestDriveVM");
                Country selectedCountry = testDrive.selectedCountry;
                String countryCode = selectedCountry != null ? selectedCountry.getCountry_code() : null;
                String lastCode = (String) this.lastValue;
                // Starting from "" means the first form always fires, even with no country,
                // because a null code differs from "".
                if (!kotlin.jvm.internal.Intrinsics.areEqual(countryCode, lastCode)) {
                    this.lastValue = selectedCountry != null ? selectedCountry.getCountry_code() : null;
                    action.invoke(selectedCountry);
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "value");
                ((LiveData) this.lastValue).removeObserver(this);
                action.invoke(obj);
                return;
        }
    }
}
