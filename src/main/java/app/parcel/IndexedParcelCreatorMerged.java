/*
 * Turns parcel data back into objects for a set of classes, choosing the class by the classId
 * fixed in the constructor: createFromParcel builds one instance and newArray allocates an empty
 * typed array for the same id. Ids 3 to 8 read app classes as a plain sequence of Parcel reads,
 * where each optional nested object is preceded by an int presence flag. Ids 9 to 28, and every
 * other id through the default branch, read a tagged layout. validateObjectHeader yields the end
 * position, a loop reads one int header per field, dispatches on its low 16 bits and hands the
 * header to a BindingAdapters reader or to skipUnknownField, and a final check requires the
 * position to sit exactly on end. Several tagged cases build nested values through another class's
 * CREATOR, such as IdToken inside Credential and CredentialPickerConfig inside CredentialRequest
 * and HintRequest. The only state is classId, and the two switches must list the same ids.
 */
package app.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.async.BindingAdapters;

import ui.core.EnumNames;

import com.syleno.enduser.data.country.Country;
import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes;
import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes;
import com.syleno.enduser.ui.base.adapter.recycler_view.NavigationSafeDiffCallback;
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardFullHeightViewHolder$GenericStateCardStyling;
import com.syleno.enduser.ui.screens.auth.resetpassword.LoginData;
import com.syleno.enduser.ui.screens.features.tour.TourStartVM;
import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM;
import com.syleno.enduser.ui.screens.licenses.renewal.upload.DocType;
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicencesUserDetails;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicRenVehicleVM;
import com.syleno.enduser.ui.screens.licenses.renewal.webview.LicensePaymentResult;
import com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets.ResultImageSourcePicker;
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerAdapter;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader$ParseException;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import tour.TourType;

import util.NullChecks;

import j$.time.LocalDate;
import j$.time.LocalDateTime;

import app.payment.PaymentStatus;

import java.util.ArrayList;
import java.util.HashSet;

import functions.CoroutineInvoker;

/* One creator shared by many parcelable classes; classId selects which one is read. */
/**
 * The creators that R8 merged into IndexedParcelCreator besides LoginData, TourStartVM and TripsDayHeaderVM: Play services
 * auth/identity/proxy SafeParcelables (constructors not public) and older app classes that are now @Parcelize, moved here from
 * IndexedParcelCreator.java; this file stays out of the build (left-out.txt).
 */
public final class IndexedParcelCreatorMerged implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. It is final and set once, so a
     * single instance serves exactly one class for its whole life, and the id each case handles
     * must stay identical in both switches.
     */
    public final int classId;

    /**
     * No range check happens here; any int is accepted and is looked at only when one of the two
     * methods switches on it.
     */
    public IndexedParcelCreatorMerged(int i) {
        this.classId = i;
    }

    /**
     * Reads starting at the parcel's current position and leaves the position just past the
     * object, so a caller reading several values in a row depends on each case consuming exactly
     * the bytes that were written for it. The result is returned as Object, and the caller casts
     * it to the class chosen by classId.
     */
    public final Object createFromParcel(Parcel parcel) {
        // Every case reads its fields in a fixed order and format. Reads move the parcel position,
        // so swapping two reads inside a case changes which bytes each field receives, even when
        // both fields have the same type.
        switch (this.classId) {
            case 3:
                // Cases 3 to 8 check the parcel for null before reading; the tagged cases from 9
                // on begin with validateObjectHeader instead.
                NullChecks.checkNotNullParameter("parcel", parcel);
                // The enum constant's name is the whole payload. valueOf fails the same way as in
                // case 1.
                return DocType.valueOf(parcel.readString());
            case 4: {
                NullChecks.checkNotNullParameter("parcel", parcel);
                // Case 4 layout: seven strings, an int presence flag with an optional
                // LicenseProvincesRes, then two more strings. Each readString may return null, and
                // the values go to the constructor in the order they were read.
                String firstValue = parcel.readString();
                String secondValue = parcel.readString();
                String thirdValue = parcel.readString();
                String fourthValue = parcel.readString();
                String fifthValue = parcel.readString();
                String sixthValue = parcel.readString();
                String seventhValue = parcel.readString();
                // The presence flag comes first. When it is zero the nested object is absent and
                // its CREATOR is never called, so none of its bytes are consumed.
                LicenseProvincesRes provinces = parcel.readInt() != 0
                        ? (LicenseProvincesRes) LicenseProvincesRes.CREATOR.createFromParcel(parcel) : null;
                // These two strings are read only after the nested CREATOR has finished, so a
                // nested reader that consumes too many or too few bytes shifts both of them.
                String eighthValue = parcel.readString();
                String ninthValue = parcel.readString();
                // The argument order matches the read order, with provinces in eighth place,
                // between the seventh and eighth strings.
                return new LicencesUserDetails(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, provinces, eighthValue, ninthValue);
            }
            case 5: {
                // Layout: flag, optional FleetList, string, flag, optional LicenseVehicleTypesRes,
                // serialized LocalDateTime, then two int flags. For example, flags of 0 and then 1
                // give a null fleetList while vehicleTypes is still read from the bytes that
                // follow.
                NullChecks.checkNotNullParameter("parcel", parcel);
                // Same presence flag as provinces in case 4: a zero means no FleetList was
                // written.
                FleetList fleetList = parcel.readInt() == 0 ? null : (FleetList) FleetList.CREATOR.createFromParcel(parcel);
                // Read between the two optional objects, so its position depends on whether the
                // first flag was zero.
                String text = parcel.readString();
                LicenseVehicleTypesRes vehicleTypes = parcel.readInt() != 0
                        ? (LicenseVehicleTypesRes) LicenseVehicleTypesRes.CREATOR.createFromParcel(parcel) : null;
                // The last three reads happen inside the argument list. Java evaluates arguments
                // left to right, so the order is the LocalDateTime, then the first flag, then the
                // second. Each flag is an int where any non-zero value means true. Moving these
                // reads into locals must keep that order.
                return new LicRenVehicleVM(fleetList, text, vehicleTypes, (LocalDateTime) parcel.readSerializable(), parcel.readInt() != 0, parcel.readInt() != 0);
            }
            case 6: {
                NullChecks.checkNotNullParameter("parcel", parcel);
                // The status travels as its constant name, with the same valueOf failures as in
                // case 1.
                PaymentStatus status = PaymentStatus.valueOf(parcel.readString());
                // The three strings follow the status name and go to the constructor in read
                // order; any of them may be null.
                String firstValue = parcel.readString();
                String secondValue = parcel.readString();
                String thirdValue = parcel.readString();
                return new LicensePaymentResult(status, firstValue, secondValue, thirdValue);
            }
            case 7: {
                NullChecks.checkNotNullParameter("parcel", parcel);
                // The image source type travels as a string and becomes an int here, so the writer
                // must write the string form.
                int imageSourceType = EnumNames.parseImageSourceType(parcel.readString());
                // readValue reads a type tag written with the value, so the payload may be any
                // supported type or null. The class loader of ResultImageSourcePicker is used to
                // resolve classes inside it.
                Object value = parcel.readValue(ResultImageSourcePicker.class.getClassLoader());
                // The constructor receives the int form of the source type together with the
                // untyped value; the generic parameter of ResultImageSourcePicker is inferred from
                // the call.
                return new ResultImageSourcePicker<>(imageSourceType, value);
            }
            case 8: {
                NullChecks.checkNotNullParameter("parcel", parcel);
                // A plain int read first, with no presence flag; the callback, the styling and the
                // invoker follow in that order.
                int intValue = parcel.readInt();
                // readParcelable reads the class name stored with the object, so the result may be
                // null or any Parcelable. The cast throws if it is not a
                // NavigationSafeDiffCallback.
                NavigationSafeDiffCallback navigationSafeDiffCallback = (NavigationSafeDiffCallback) parcel.readParcelable(SimpleListPickerAdapter.class.getClassLoader());
                // Optional styling uses a presence flag, unlike the callback above, which can be
                // null without one.
                GenericStateCardFullHeightViewHolder$GenericStateCardStyling styling = parcel.readInt() == 0 ? null
                        : (GenericStateCardFullHeightViewHolder$GenericStateCardStyling) GenericStateCardFullHeightViewHolder$GenericStateCardStyling.CREATOR.createFromParcel(parcel);
                // Deserialized Java object, null if the writer wrote null. The cast throws on any
                // other type.
                CoroutineInvoker coroutineInvoker = (CoroutineInvoker) parcel.readSerializable();
                // The arguments follow the read order: int, callback, styling, invoker. Any of the
                // last three may be null, each for its own reason shown above.
                return new SimpleListPickerAdapter<>(intValue, navigationSafeDiffCallback, styling, coroutineInvoker);
            }
            case 9: {
                // Safe-parcel layout: each field header carries its field id; the set records which ids were read.
                int end = BindingAdapters.validateObjectHeader(parcel);
                // An id is added only for the four known fields, so the constructor can tell an
                // absent field from one written with its default value, such as an int written as
                // 0.
                HashSet<Integer> fieldIds = new HashSet<>();
                // Raw ArrayList, holding whatever createTypedList built from zzu.CREATOR for field
                // id 2.
                ArrayList items = null;
                zzs nested = null;
                int firstInt = 0;
                int secondInt = 0;
                // Fields may arrive in any order and any of them may be missing; a missing field
                // keeps its initial 0 or null. If an id repeats, the later value overwrites the
                // earlier one, while the set still holds that id once.
                while (parcel.dataPosition() < end) {
                    // Each loop pass consumes one int header, and the matching read or skip call
                    // then consumes that field's body, which is what moves dataPosition toward end
                    // and lets the loop finish.
                    int header = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header as the field id. The full
                    // header is still passed on to each read or skip call.
                    char fieldId = (char) header;
                    // Example: a header of 0x00080001 casts to the char 0x0001, so it is treated
                    // as field 1 whatever its high 16 bits hold.
                    if (fieldId == 1) {
                        firstInt = BindingAdapters.readInt(parcel, header);
                        fieldIds.add(1);
                    } else if (fieldId == 2) {
                        // Items are built with zzu.CREATOR. The list stays null if id 2 never
                        // appears.
                        items = BindingAdapters.createTypedList(parcel, header, zzu.CREATOR);
                        fieldIds.add(2);
                    } else if (fieldId == 3) {
                        secondInt = BindingAdapters.readInt(parcel, header);
                        fieldIds.add(3);
                    } else if (fieldId != 4) {
                        // Ids other than 1 to 4 reach this branch; nothing is stored and nothing
                        // is added to fieldIds for them.
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        // Id 4 is the last alternative and is tested through the inverted
                        // condition above; its value is built with zzs.CREATOR.
                        nested = (zzs) BindingAdapters.createParcelable(parcel, header, zzs.CREATOR);
                        fieldIds.add(4);
                    }
                }
                // The position must land exactly on end. Stopping short cannot happen after the
                // loop, so a mismatch means the last field ran past the declared size. The
                // exception message includes end.
                if (parcel.dataPosition() == end) {
                    // The set is passed along with the values, so the constructor receives both
                    // what was read and which ids were present.
                    return new zzo(fieldIds, firstInt, items, secondInt, nested);
                }
                // Thrown instead of returning a partly read object. Cases 9, 11 and 12 throw this
                // directly, while the other tagged cases leave the end check to ensureAtEnd.
                throw new SafeParcelReader$ParseException(EnumNames.appendIndex("Overread allowed size end=", end), parcel);
            }
            case 10: {
                // Same tagged layout as case 9, but no set of seen ids is kept, so an absent field
                // simply stays 0 or null.
                int end = BindingAdapters.validateObjectHeader(parcel);
                // Ids 1 to 6 map to intValue and then to firstList through fifthList, each list
                // read with createStringList.
                int intValue = 0;
                ArrayList firstList = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                ArrayList fourthList = null;
                ArrayList fifthList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char is promoted to int for the switch, so the labels 1 to 6 compare
                    // against the low 16 bits of the header in the same way the if-chains do.
                    switch ((char) header) {
                        case 1:
                            intValue = BindingAdapters.readInt(parcel, header);
                            break;
                        case 2:
                            firstList = BindingAdapters.createStringList(parcel, header);
                            break;
                        case 3:
                            secondList = BindingAdapters.createStringList(parcel, header);
                            break;
                        case 4:
                            thirdList = BindingAdapters.createStringList(parcel, header);
                            break;
                        case 5:
                            fourthList = BindingAdapters.createStringList(parcel, header);
                            break;
                        case 6:
                            fifthList = BindingAdapters.createStringList(parcel, header);
                            break;
                        default:
                            BindingAdapters.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Must come after the loop. The loop stops as soon as the position reaches or
                // passes end, and only this check catches a last field that overran it.
                BindingAdapters.ensureAtEnd(parcel, end);
                // The constructor arguments follow field ids 1 to 6 in order.
                return new zzs(intValue, firstList, secondList, thirdList, fourthList, fifthList);
            }
            case 11: {
                // Same shape as case 9: an end position, a set of ids that were seen, five known
                // ids, and a direct throw when the end check fails.
                int end = BindingAdapters.validateObjectHeader(parcel);
                HashSet<Integer> fieldIds = new HashSet<>();
                int intValue = 0;
                zzw nested = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intValue = BindingAdapters.readInt(parcel, header);
                        fieldIds.add(1);
                    } else if (fieldId == 2) {
                        // Id 2 holds a nested object read with zzw.CREATOR; it stays null when
                        // that id is absent.
                        nested = (zzw) BindingAdapters.createParcelable(parcel, header, zzw.CREATOR);
                        fieldIds.add(2);
                    } else if (fieldId == 3) {
                        // Ids 3, 4 and 5 are three separate strings, each stored only when its own
                        // id appears.
                        firstString = BindingAdapters.createString(parcel, header);
                        fieldIds.add(3);
                    } else if (fieldId == 4) {
                        secondString = BindingAdapters.createString(parcel, header);
                        fieldIds.add(4);
                    } else if (fieldId == 5) {
                        thirdString = BindingAdapters.createString(parcel, header);
                        fieldIds.add(5);
                    } else {
                        BindingAdapters.skipUnknownField(parcel, header);
                    }
                }
                if (parcel.dataPosition() == end) {
                    // The arguments follow ids 1 to 5 in order, preceded by the set of ids that
                    // were read.
                    return new zzu(fieldIds, intValue, nested, firstString, secondString, thirdString);
                }
                throw new SafeParcelReader$ParseException(EnumNames.appendIndex("Overread allowed size end=", end), parcel);
            }
            case 12: {
                int end = BindingAdapters.validateObjectHeader(parcel);
                // Fields whose ids never appear stay 0 or null; fieldIds records which of the six
                // were actually present.
                HashSet<Integer> fieldIds = new HashSet<>();
                // Ids 1 and 3 are both ints and land in firstInt and secondInt, with the string
                // from id 2 read between them.
                int firstInt = 0;
                int secondInt = 0;
                String text = null;
                byte[] bytes = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstInt = BindingAdapters.readInt(parcel, header);
                        fieldIds.add(1);
                    } else if (fieldId == 2) {
                        text = BindingAdapters.createString(parcel, header);
                        fieldIds.add(2);
                    } else if (fieldId == 3) {
                        secondInt = BindingAdapters.readInt(parcel, header);
                        fieldIds.add(3);
                    } else if (fieldId == 4) {
                        // createByteArray result for id 4; it stays null when the id is absent.
                        bytes = BindingAdapters.createByteArray(parcel, header);
                        fieldIds.add(4);
                    } else if (fieldId == 5) {
                        // Ids 5 and 6 are nested parcelables, built with PendingIntent.CREATOR and
                        // DeviceMetaData.CREATOR respectively.
                        pendingIntent = (PendingIntent) BindingAdapters.createParcelable(parcel, header, PendingIntent.CREATOR);
                        fieldIds.add(5);
                    } else if (fieldId != 6) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        deviceMetaData = (DeviceMetaData) BindingAdapters.createParcelable(parcel, header, DeviceMetaData.CREATOR);
                        fieldIds.add(6);
                    }
                }
                if (parcel.dataPosition() == end) {
                    // The arguments follow ids 1 to 6 in order, after the set of present ids.
                    return new zzw(fieldIds, firstInt, text, secondInt, bytes, pendingIntent, deviceMetaData);
                }
                throw new SafeParcelReader$ParseException(EnumNames.appendIndex("Overread allowed size end=", end), parcel);
            }
            case 13: {
                // The locals are declared in a different order from the ids: id 1 is intValue, id
                // 2 firstFlag, id 3 longValue and id 4 secondFlag. No set of seen ids is kept
                // here.
                int end = BindingAdapters.validateObjectHeader(parcel);
                long longValue = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intValue = BindingAdapters.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        firstFlag = BindingAdapters.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        longValue = BindingAdapters.readLong(parcel, header);
                    } else if (fieldId != 4) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        secondFlag = BindingAdapters.readBoolean(parcel, header);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // The arguments follow id order 1 to 4, so the long sits between the two booleans.
                return new DeviceMetaData(intValue, firstFlag, longValue, secondFlag);
            }
            case 14: {
                int end = BindingAdapters.validateObjectHeader(parcel);
                // Ids 3 and 4 hold a Uri and a list of IdToken, built with their own CREATOR
                // fields; the other stored ids are strings.
                Uri uri = null;
                ArrayList idTokens = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                String sixthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = BindingAdapters.createString(parcel, header);
                            break;
                        case 2:
                            secondString = BindingAdapters.createString(parcel, header);
                            break;
                        case 3:
                            // A nested Uri built with Uri.CREATOR; it stays null when id 3 is
                            // absent.
                            uri = (Uri) BindingAdapters.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            // Each element is built with IdToken.CREATOR. Case 18 reads an IdToken
                            // on its own as two strings from ids 1 and 2.
                            idTokens = BindingAdapters.createTypedList(parcel, header, IdToken.CREATOR);
                            break;
                        case 5:
                            thirdString = BindingAdapters.createString(parcel, header);
                            break;
                        case 6:
                            fourthString = BindingAdapters.createString(parcel, header);
                            break;
                        // Ids 7 and 8 are not stored anywhere and are skipped like unknown ids.
                        // Cases 9 and 10 below still match, because a switch dispatches by label,
                        // not by where the label sits.
                        case 7:
                        case 8:
                        default:
                            BindingAdapters.skipUnknownField(parcel, header);
                            break;
                        case 9:
                            fifthString = BindingAdapters.createString(parcel, header);
                            break;
                        case 10:
                            sixthString = BindingAdapters.createString(parcel, header);
                            break;
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // fifthString and sixthString come from ids 9 and 10, not from 7 and 8.
                return new Credential(firstString, secondString, uri, idTokens, thirdString, fourthString, fifthString, sixthString);
            }
            case 15: {
                // Three booleans, an int and a version code under id 1000. The flags are declared
                // first, third, second, but each is still filled by its own id from 1 to 3.
                int end = BindingAdapters.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean thirdFlag = false;
                boolean secondFlag = false;
                int versionCode = 0;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstFlag = BindingAdapters.readBoolean(parcel, header);
                    } else if (fieldId == 2) {
                        secondFlag = BindingAdapters.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        thirdFlag = BindingAdapters.readBoolean(parcel, header);
                    } else if (fieldId == 4) {
                        intValue = BindingAdapters.readInt(parcel, header);
                    } else if (fieldId != 1000) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        versionCode = BindingAdapters.readInt(parcel, header);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // versionCode comes first, then ids 1, 2, 3 and 4 in order.
                return new CredentialPickerConfig(versionCode, firstFlag, secondFlag, thirdFlag, intValue);
            }
            case 16: {
                // Nine known ids plus id 1000. Ids 3 and 4 are both CredentialPickerConfig values,
                // read with the same CREATOR that case 15 mirrors field by field.
                int end = BindingAdapters.validateObjectHeader(parcel);
                String[] strings = null;
                CredentialPickerConfig firstConfig = null;
                CredentialPickerConfig secondConfig = null;
                String firstString = null;
                String secondString = null;
                int versionCode = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstFlag = BindingAdapters.readBoolean(parcel, header);
                    } else if (fieldId == 2) {
                        // createStringArray gives a String[], unlike the ArrayList that
                        // createStringList gives in other cases.
                        strings = BindingAdapters.createStringArray(parcel, header);
                    } else if (fieldId == 3) {
                        firstConfig = (CredentialPickerConfig) BindingAdapters.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    } else if (fieldId == 4) {
                        // A second config under id 4. The two configs stay distinct only by id, so
                        // their positions in the constructor call must keep id 3 before id 4.
                        secondConfig = (CredentialPickerConfig) BindingAdapters.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    } else if (fieldId == 5) {
                        secondFlag = BindingAdapters.readBoolean(parcel, header);
                    } else if (fieldId == 6) {
                        firstString = BindingAdapters.createString(parcel, header);
                    } else if (fieldId == 7) {
                        secondString = BindingAdapters.createString(parcel, header);
                    } else if (fieldId == 8) {
                        thirdFlag = BindingAdapters.readBoolean(parcel, header);
                    } else if (fieldId != 1000) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        versionCode = BindingAdapters.readInt(parcel, header);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // secondFlag comes from id 5 and thirdFlag from id 8. Arguments follow
                // versionCode, then ids 1 through 8 in order.
                return new CredentialRequest(versionCode, firstFlag, strings, firstConfig, secondConfig, secondFlag, firstString, secondString, thirdFlag);
            }
            case 17: {
                // Same fields as case 16 in a different id layout: the config sits under id 1, the
                // string array under id 4, and the flags under ids 2, 3 and 5.
                int end = BindingAdapters.validateObjectHeader(parcel);
                String[] strings = null;
                CredentialPickerConfig config = null;
                boolean firstFlag = false;
                String firstString = null;
                String secondString = null;
                int versionCode = 0;
                boolean thirdFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Only one CredentialPickerConfig here, stored under id 1.
                        config = (CredentialPickerConfig) BindingAdapters.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    } else if (fieldId == 2) {
                        firstFlag = BindingAdapters.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        secondFlag = BindingAdapters.readBoolean(parcel, header);
                    } else if (fieldId == 4) {
                        strings = BindingAdapters.createStringArray(parcel, header);
                    } else if (fieldId == 5) {
                        thirdFlag = BindingAdapters.readBoolean(parcel, header);
                    } else if (fieldId == 6) {
                        firstString = BindingAdapters.createString(parcel, header);
                    } else if (fieldId == 7) {
                        secondString = BindingAdapters.createString(parcel, header);
                    } else if (fieldId != 1000) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        versionCode = BindingAdapters.readInt(parcel, header);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // Id 3 fills secondFlag and id 5 fills thirdFlag. Arguments follow versionCode,
                // then ids 1 through 7 in order.
                return new HintRequest(versionCode, config, firstFlag, secondFlag, strings, thirdFlag, firstString, secondString);
            }
            case 18: {
                // Two string ids; every other id is skipped, and either string stays null when its
                // id is absent.
                int end = BindingAdapters.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstString = BindingAdapters.createString(parcel, header);
                    } else if (fieldId != 2) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        secondString = BindingAdapters.createString(parcel, header);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 and 2 in order.
                return new IdToken(firstString, secondString);
            }
            case 19: {
                // A single PendingIntent under id 1. Cases 23 and 25 read exactly the same shape
                // for other result classes.
                int end = BindingAdapters.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) BindingAdapters.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // If id 1 never appears, the result is built with a null PendingIntent.
                return new BeginSignInResult(pendingIntent);
            }
            case 20: {
                // A single int under id 1. If the id is absent the request is built with 0.
                int end = BindingAdapters.validateObjectHeader(parcel);
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        intValue = BindingAdapters.readInt(parcel, header);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // Any id besides 1 consumed by skipUnknownField leaves intValue untouched.
                return new GetPhoneNumberHintIntentRequest(intValue);
            }
            case 21: {
                // Ids 1 to 4 are strings, id 5 a boolean and id 6 an int, handled by one switch
                // instead of an if-chain.
                int end = BindingAdapters.validateObjectHeader(parcel);
                int intValue = 0;
                boolean flag = false;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = BindingAdapters.createString(parcel, header);
                            break;
                        case 2:
                            secondString = BindingAdapters.createString(parcel, header);
                            break;
                        case 3:
                            thirdString = BindingAdapters.createString(parcel, header);
                            break;
                        case 4:
                            fourthString = BindingAdapters.createString(parcel, header);
                            break;
                        case 5:
                            flag = BindingAdapters.readBoolean(parcel, header);
                            break;
                        case 6:
                            intValue = BindingAdapters.readInt(parcel, header);
                            break;
                        default:
                            BindingAdapters.skipUnknownField(parcel, header);
                            break;
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // Argument order differs from id order. intValue (id 6) is passed fourth,
                // fourthString (id 4) fifth, and flag (id 5) last.
                return new GetSignInIntentRequest(firstString, secondString, thirdString, intValue, fourthString, flag);
            }
            case 22: {
                // Ids 1 to 6: a PendingIntent, two strings, a string list, another string and an
                // int.
                int end = BindingAdapters.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                int intValue = 0;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                ArrayList strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            pendingIntent = (PendingIntent) BindingAdapters.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 2:
                            firstString = BindingAdapters.createString(parcel, header);
                            break;
                        case 3:
                            secondString = BindingAdapters.createString(parcel, header);
                            break;
                        case 4:
                            strings = BindingAdapters.createStringList(parcel, header);
                            break;
                        case 5:
                            thirdString = BindingAdapters.createString(parcel, header);
                            break;
                        case 6:
                            intValue = BindingAdapters.readInt(parcel, header);
                            break;
                        default:
                            BindingAdapters.skipUnknownField(parcel, header);
                            break;
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 to 6 in order, so the list from id 4 sits between
                // secondString and thirdString.
                return new SaveAccountLinkingTokenRequest(pendingIntent, firstString, secondString, strings, thirdString, intValue);
            }
            case 23: {
                // Same shape as case 19: only id 1 is stored, as a PendingIntent, and every other
                // id is skipped.
                int end = BindingAdapters.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) BindingAdapters.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // The PendingIntent is null when id 1 never appears.
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            case 24: {
                // Three known ids: a nested SignInPassword, a string and an int.
                int end = BindingAdapters.validateObjectHeader(parcel);
                int intValue = 0;
                SignInPassword signInPassword = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The tests are inverted: id 1 fills signInPassword, id 2 fills text and id 3
                    // fills intValue. Every other id is skipped.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                BindingAdapters.skipUnknownField(parcel, header);
                            } else {
                                intValue = BindingAdapters.readInt(parcel, header);
                            }
                        } else {
                            text = BindingAdapters.createString(parcel, header);
                        }
                    } else {
                        // Built with SignInPassword.CREATOR; case 27 reads a SignInPassword on its
                        // own from two strings under ids 1 and 2.
                        signInPassword = (SignInPassword) BindingAdapters.createParcelable(parcel, header, SignInPassword.CREATOR);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // The arguments follow ids 1, 2 and 3 in order.
                return new SavePasswordRequest(signInPassword, text, intValue);
            }
            case 25: {
                // Same single-PendingIntent shape as cases 19 and 23.
                int end = BindingAdapters.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) BindingAdapters.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                return new SavePasswordResult(pendingIntent);
            }
            case 26: {
                // Nine known ids: strings under 1 to 4 and 6 to 8, a Uri under 5 and a
                // PublicKeyCredential under 9.
                int end = BindingAdapters.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                Uri uri = null;
                String fifthString = null;
                String sixthString = null;
                String seventhString = null;
                PublicKeyCredential publicKeyCredential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = BindingAdapters.createString(parcel, header);
                            break;
                        case 2:
                            secondString = BindingAdapters.createString(parcel, header);
                            break;
                        case 3:
                            thirdString = BindingAdapters.createString(parcel, header);
                            break;
                        case 4:
                            fourthString = BindingAdapters.createString(parcel, header);
                            break;
                        case 5:
                            uri = (Uri) BindingAdapters.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            fifthString = BindingAdapters.createString(parcel, header);
                            break;
                        case 7:
                            sixthString = BindingAdapters.createString(parcel, header);
                            break;
                        case 8:
                            seventhString = BindingAdapters.createString(parcel, header);
                            break;
                        case 9:
                            publicKeyCredential = (PublicKeyCredential) BindingAdapters.createParcelable(parcel, header, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            BindingAdapters.skipUnknownField(parcel, header);
                            break;
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 to 9 in order, with the Uri fifth and the
                // PublicKeyCredential last.
                return new SignInCredential(firstString, secondString, thirdString, fourthString, uri, fifthString, sixthString, seventhString, publicKeyCredential);
            }
            case 27: {
                // Two strings under ids 1 and 2, the same shape as case 18.
                int end = BindingAdapters.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstString = BindingAdapters.createString(parcel, header);
                    } else if (fieldId != 2) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        secondString = BindingAdapters.createString(parcel, header);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                return new SignInPassword(firstString, secondString);
            }
            case 28: {
                // Ids 1 to 5 hold a string, an int, a long, a byte array and a Bundle, with a
                // version code under id 1000. Absent fields stay null or 0.
                int end = BindingAdapters.validateObjectHeader(parcel);
                Bundle bundle = null;
                String text = null;
                byte[] bytes = null;
                long longValue = 0;
                int versionCode = 0;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        text = BindingAdapters.createString(parcel, header);
                    } else if (fieldId == 2) {
                        intValue = BindingAdapters.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        longValue = BindingAdapters.readLong(parcel, header);
                    } else if (fieldId == 4) {
                        bytes = BindingAdapters.createByteArray(parcel, header);
                    } else if (fieldId == 5) {
                        // createBundle result for id 5; here the byte array comes before the
                        // Bundle, the reverse of the default branch.
                        bundle = BindingAdapters.createBundle(parcel, header);
                    } else if (fieldId != 1000) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        versionCode = BindingAdapters.readInt(parcel, header);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // Arguments follow versionCode (id 1000), then ids 1 to 5 in order.
                return new ProxyRequest(versionCode, text, intValue, longValue, bytes, bundle);
            }
            default: {
                // Reached for id 29 and also for any id with no case above. An out-of-range id
                // therefore parses the data as a ProxyResponse instead of failing.
                int end = BindingAdapters.validateObjectHeader(parcel);
                // Id 1 is firstInt, id 2 pendingIntent, id 3 secondInt, id 4 bundle and id 5
                // bytes. Bundle and bytes swap ids compared with case 28, so copying code between
                // the two cases must keep that difference.
                int secondInt = 0;
                int versionCode = 0;
                byte[] bytes = null;
                Bundle bundle = null;
                PendingIntent pendingIntent = null;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstInt = BindingAdapters.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        pendingIntent = (PendingIntent) BindingAdapters.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId == 3) {
                        secondInt = BindingAdapters.readInt(parcel, header);
                    } else if (fieldId == 4) {
                        bundle = BindingAdapters.createBundle(parcel, header);
                    } else if (fieldId == 5) {
                        bytes = BindingAdapters.createByteArray(parcel, header);
                    } else if (fieldId != 1000) {
                        BindingAdapters.skipUnknownField(parcel, header);
                    } else {
                        versionCode = BindingAdapters.readInt(parcel, header);
                    }
                }
                BindingAdapters.ensureAtEnd(parcel, end);
                // Arguments follow versionCode (id 1000), then ids 1 to 5 in order.
                return new ProxyResponse(versionCode, firstInt, pendingIntent, secondInt, bundle, bytes);
            }
        }
    }

    /**
     * Allocates an array of length i of the class chosen by classId, with every element null. A
     * negative i makes the allocation throw NegativeArraySizeException.
     */
    public final Object[] newArray(int i) {
        switch (this.classId) {
            case 3:
                // DocType is read as an enum constant name in createFromParcel, but the array here
                // is still sized by i and left empty.
                return new DocType[i];
            case 4:
                return new LicencesUserDetails[i];
            case 5:
                return new LicRenVehicleVM[i];
            case 6:
                return new LicensePaymentResult[i];
            case 7:
                // Raw array type, since Java cannot create an array of a parameterized
                // ResultImageSourcePicker; the same holds for SimpleListPickerAdapter below.
                return new ResultImageSourcePicker[i];
            case 8:
                return new SimpleListPickerAdapter[i];
            case 9:
                // Ids 9 to 12 allocate arrays of the classes built by the matching tagged cases.
                return new zzo[i];
            case 10:
                return new zzs[i];
            case 11:
                return new zzu[i];
            case 12:
                return new zzw[i];
            case 13:
                return new DeviceMetaData[i];
            case 14:
                return new Credential[i];
            case 15:
                return new CredentialPickerConfig[i];
            case 16:
                return new CredentialRequest[i];
            case 17:
                return new HintRequest[i];
            case 18:
                return new IdToken[i];
            case 19:
                return new BeginSignInResult[i];
            case 20:
                return new GetPhoneNumberHintIntentRequest[i];
            case 21:
                return new GetSignInIntentRequest[i];
            case 22:
                return new SaveAccountLinkingTokenRequest[i];
            case 23:
                return new SaveAccountLinkingTokenResult[i];
            case 24:
                return new SavePasswordRequest[i];
            case 25:
                return new SavePasswordResult[i];
            case 26:
                return new SignInCredential[i];
            case 27:
                return new SignInPassword[i];
            case 28:
                return new ProxyRequest[i];
            default:
                // Must stay paired with the default branch of createFromParcel.
                return new ProxyResponse[i];
        }
    }
}
