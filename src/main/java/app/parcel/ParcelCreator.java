/*
 * Rebuilds objects from an Android Parcel, choosing the class by the int passed to the
 * constructor: 29 numbered types plus a fallback. Most branches read a framed object.
 * beginObjectHeader returns the body's end position, and a loop reads int headers whose low 16
 * bits name a field. Known fields go into locals, other headers go to skipUnknownField, and
 * finishObjectHeader runs before the target class is constructed. Branches 1 to 8 instead read raw
 * values in a fixed order or hand the Parcel to the target's own constructor. newArray uses the
 * same numbering to allocate typed arrays, so the two switches must map each number to the same
 * class.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import auth.AttributeEntry;
import auth.CaptchaResponse;
import auth.ChallengeHolder;
import auth.ConfigParcel;
import auth.EmailAuthInfo;
import auth.EmptyParcel;
import auth.ErrorParcel;
import auth.IdpResponse;
import auth.MultiFactorInfo;
import auth.NonceHolder;
import auth.TextParcel;
import auth.TokenHolder;
import auth.TokenPayload;

import channel.ChannelParcel;

import com.google.android.gms.common.internal.e0_2;
import com.google.android.gms.internal.firebase_auth_api.zzadu;
import com.google.android.gms.internal.firebase_auth_api.zzaet;
import com.google.android.gms.internal.firebase_auth_api.zzaev;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidator;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.timepicker.TimeModel;

import fido.parcel.AuthInfo;

import image.ImageParcel;

import reader.ParcelReader;

import stream.StreamParcel;

import token.TokenParcel;

import user.EmailLink;
import user.PhoneInfo;
import user.ProviderDataBundle;
import user.ProviderInfo;
import user.ProviderSession;
import user.TimeInterval;
import user.UserInfoList;
import user.UserProfile;

import java.util.ArrayList;

/**
 * Parcelable creator that builds one of several parcel types, selected by {@link #type}.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch in both createFromParcel and newArray. It is final and set once, so one
     * instance always produces the same class. Numbers 0 to 28 map to specific types. Any other
     * value, negatives included, falls to the default branch and yields TextParcel in both
     * methods.
     */
    public final int type;

    /**
     * No range check is made, so an out-of-range number is not rejected. For example, new
     * ParcelCreator(29) decodes field 1 as a string and returns a TextParcel, and its newArray
     * returns TextParcel arrays.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    /**
     * The Parcel's read position must sit at the start of data written for this creator's type.
     * Each branch advances the position as it reads. When several objects are read from one
     * Parcel, each branch must consume exactly its own data or the next read starts at the wrong
     * place.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Cases 0 and 9 through 28, and the default, use the header-framed loop. Cases 1 to 8 rely
        // on a fixed layout with no field ids, so they tolerate no missing or extra values.
        switch (type) {
            case 0: {
                // end is the position where this object's body stops. The loop runs until
                // dataPosition reaches it, so fields may arrive in any order. Fields that never
                // arrive keep the defaults set just below.
                int end = ParcelReader.beginObjectHeader(parcel);
                // When a field is absent the holder is still built, with code 0 and null objects.
                int code = 0;
                AuthInfo authInfo = null;
                e0_2 internalResult = null;
                while (parcel.dataPosition() < end) {
                    // Each header is a full int. The id comes from its low 16 bits, while the
                    // whole header is passed on to the ParcelReader call that reads the value.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits. For example, header 0x00080002
                    // becomes id 2 and selects the AuthInfo read below.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        authInfo = (AuthInfo) ParcelReader.readTypedObject(parcel, header, AuthInfo.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Field 3 is decoded by e0_2.CREATOR and cast. The cast fails at runtime
                        // if that creator returns another type.
                        internalResult = (e0_2) ParcelReader.readTypedObject(parcel, header, e0_2.CREATOR);
                    }
                }
                // Receives the same end value that beginObjectHeader returned, closing this framed
                // object after the loop.
                ParcelReader.finishObjectHeader(end, parcel);
                // If a field id appears twice, the later read overwrites the earlier one, so the
                // last value wins.
                return new ComplexHolder(code, authInfo, internalResult);
            }
            // Cases 1, 2, 6 and 7 pass the whole Parcel to a constructor. The layout those types
            // read is defined there, not in this class.
            case 1:
                return new TokenParcel(parcel);
            case 2:
                return new ChannelParcel(parcel);
            // Reads positional values with no header or end marker. The writer must emit three
            // Month parcelables, a DateValidator and an int, in exactly this order. A missing or
            // extra value shifts every later read.
            case 3: {
                // Read order differs from the constructor's argument order.
                Month firstMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                // Each readParcelable call uses the class loader of the expected class to resolve
                // the stored class name.
                Month secondMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month thirdMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                DateValidator validator = (DateValidator) parcel.readParcelable(DateValidator.class.getClassLoader());
                // The int follows the validator in the stream and becomes the constructor's last
                // argument.
                int trailingInt = parcel.readInt();
                return new CalendarConstraints(firstMonth, secondMonth, validator, thirdMonth, trailingInt);
            }
            case 4:
                // Reads one raw long, with no header, and passes it as the only constructor
                // argument.
                return new d_2(parcel.readLong());
            case 5:
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument. A stream holding 7 then 3 gives Month.create(7, 3).
                return Month.create(parcel.readInt(), parcel.readInt());
            case 6:
                return new StreamParcel(parcel);
            case 7:
                return new ImageParcel(parcel);
            case 8:
                // Four raw ints are read left to right into the four constructor arguments. The
                // writer's order must match exactly, because nothing labels them.
                return new TimeModel(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 9: {
                // Reads two longs by id. Either one stays 0 when absent, so a body holding only
                // field 2 = 9 yields TimeInterval(0, 9).
                int end = ParcelReader.beginObjectHeader(parcel);
                long first = 0L;
                long second = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The nested if-else chain works like a switch: id 1 fills first, id 2 fills
                    // second, and anything else is skipped.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            second = ParcelReader.readLong(header, parcel);
                        }
                    } else {
                        first = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new TimeInterval(first, second);
            }
            case 10: {
                // Reads six fields by id, ids 1 to 6, and passes them to the constructor in that
                // order.
                int end = ParcelReader.beginObjectHeader(parcel);
                // Lists stay null, not empty, when their field is missing. Code using
                // ProviderDataBundle sees null for an absent list.
                ArrayList emailAuthInfos = null;
                ProviderInfo providerInfo = null;
                String field3 = null;
                MultiFactorInfo multiFactorInfo = null;
                UserProfile userProfile = null;
                ArrayList attributeEntries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switching on the char id works like the if chains in other branches. Each
                    // case handles one id, and default skips the rest.
                    switch ((char) header) {
                        case 1:
                            // createTypedList builds the list by calling EmailAuthInfo.CREATOR for
                            // each element. Field 6 does the same with AttributeEntry.CREATOR.
                            emailAuthInfos = ParcelReader.createTypedList(parcel, header, EmailAuthInfo.CREATOR);
                            break;
                        case 2:
                            // Field 2 holds a nested ProviderInfo. This creator also builds
                            // ProviderInfo in case 11, from strings, two lists and a UserProfile.
                            providerInfo = (ProviderInfo) ParcelReader.readTypedObject(parcel, header, ProviderInfo.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            multiFactorInfo = (MultiFactorInfo) ParcelReader.readTypedObject(parcel, header, MultiFactorInfo.CREATOR);
                            break;
                        case 5:
                            userProfile = (UserProfile) ParcelReader.readTypedObject(parcel, header, UserProfile.CREATOR);
                            break;
                        case 6:
                            attributeEntries = ParcelReader.createTypedList(parcel, header, AttributeEntry.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new ProviderDataBundle(emailAuthInfos, providerInfo, field3, multiFactorInfo, userProfile, attributeEntries);
            }
            case 11: {
                // Two strings, two lists and a UserProfile arrive under ids 1 to 5. The
                // constructor takes them in id order.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                ArrayList emailAuthInfos = null;
                ArrayList attributeEntries = null;
                UserProfile userProfile = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        userProfile = (UserProfile) ParcelReader.readTypedObject(parcel, header, UserProfile.CREATOR);
                                    }
                                } else {
                                    attributeEntries = ParcelReader.createTypedList(parcel, header, AttributeEntry.CREATOR);
                                }
                            } else {
                                emailAuthInfos = ParcelReader.createTypedList(parcel, header, EmailAuthInfo.CREATOR);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                // Any of the five arguments can be null if the sender left that field out. The
                // constructor receives them unchecked.
                return new ProviderInfo(field1, field2, emailAuthInfos, attributeEntries, userProfile);
            }
            case 12: {
                // Holds only two typed lists. Id 1 holds EmailAuthInfo elements and id 2 holds
                // AttributeEntry elements, the same element types as in cases 10 and 11.
                int end = ParcelReader.beginObjectHeader(parcel);
                ArrayList emailAuthInfos = null;
                ArrayList attributeEntries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            attributeEntries = ParcelReader.createTypedList(parcel, header, AttributeEntry.CREATOR);
                        }
                    } else {
                        emailAuthInfos = ParcelReader.createTypedList(parcel, header, EmailAuthInfo.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new UserInfoList(emailAuthInfos, attributeEntries);
            }
            case 13: {
                // Two strings and one boolean under ids 1 to 3.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                // A missing field 3 leaves false, which cannot be told apart from a false that was
                // actually written.
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                field3 = ParcelReader.readBoolean(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new EmailLink(field1, field2, field3);
            }
            case 14: {
                // Combines three nested objects, each decoded by its own CREATOR: a UserProfile
                // (id 1), an EmailLink (id 2) and a MultiFactorInfo (id 3).
                int end = ParcelReader.beginObjectHeader(parcel);
                UserProfile userProfile = null;
                EmailLink emailLink = null;
                MultiFactorInfo multiFactorInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                multiFactorInfo = (MultiFactorInfo) ParcelReader.readTypedObject(parcel, header, MultiFactorInfo.CREATOR);
                            }
                        } else {
                            emailLink = (EmailLink) ParcelReader.readTypedObject(parcel, header, EmailLink.CREATOR);
                        }
                    } else {
                        userProfile = (UserProfile) ParcelReader.readTypedObject(parcel, header, UserProfile.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new ProviderSession(userProfile, emailLink, multiFactorInfo);
            }
            case 15: {
                // Eight fields under ids 1 to 8. All are strings except id 7, the only boolean,
                // which defaults to false.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                boolean field7 = false;
                String field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // Closes the object before construction, so all eight values are known when the
                // constructor's argument order is applied.
                ParcelReader.finishObjectHeader(end, parcel);
                // Fields 3 and 5 swap places in the constructor.
                return new PhoneInfo(field1, field2, field5, field4, field3, field6, field7, field8);
            }
            case 16: {
                // Twelve fields under ids 1 to 12, the widest object in this class. Several are
                // themselves framed objects or lists read through nested creators.
                int end = ParcelReader.beginObjectHeader(parcel);
                zzadu internalToken = null;
                PhoneInfo phoneInfo = null;
                String field3 = null;
                String field4 = null;
                ArrayList phoneInfos = null;
                ArrayList stringList = null;
                String field7 = null;
                // Field 8 is read as a boxed Boolean, so it stays null when absent. Field 10 is a
                // primitive and defaults to false instead.
                Boolean flagObject = null;
                TimeInterval timeInterval = null;
                boolean flag = false;
                MultiFactorInfo multiFactorInfo = null;
                UserInfoList userInfoList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 is decoded by zzadu.CREATOR and cast to that type.
                            internalToken = (zzadu) ParcelReader.readTypedObject(parcel, header, zzadu.CREATOR);
                            break;
                        case 2:
                            phoneInfo = (PhoneInfo) ParcelReader.readTypedObject(parcel, header, PhoneInfo.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            // Field 5 is a list whose elements use the same PhoneInfo.CREATOR as
                            // the single PhoneInfo in field 2.
                            phoneInfos = ParcelReader.createTypedList(parcel, header, PhoneInfo.CREATOR);
                            break;
                        case 6:
                            // Field 6 is a list of plain strings, read without any element
                            // creator.
                            stringList = ParcelReader.createStringList(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            flagObject = ParcelReader.readBooleanObject(header, parcel);
                            break;
                        case 9:
                            timeInterval = (TimeInterval) ParcelReader.readTypedObject(parcel, header, TimeInterval.CREATOR);
                            break;
                        case 10:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            multiFactorInfo = (MultiFactorInfo) ParcelReader.readTypedObject(parcel, header, MultiFactorInfo.CREATOR);
                            break;
                        case 12:
                            userInfoList = (UserInfoList) ParcelReader.readTypedObject(parcel, header, UserInfoList.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                // Arguments follow ids 1 to 12 in order. Absent objects, lists and the boxed flag
                // arrive as null, and the primitive flag arrives as false.
                return new UserProfile(internalToken, phoneInfo, field3, field4, phoneInfos, stringList, field7, flagObject, timeInterval, flag, multiFactorInfo, userInfoList);
            }
            case 17: {
                // A single string under id 1. Cases 21 and default share this shape and differ
                // only in the class they construct.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new TokenPayload(field1);
            }
            case 18: {
                // Two strings under ids 1 and 2. Either is null if missing.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new TokenHolder(field1, field2);
            }
            case 19: {
                // Recognizes ids 1, 2, 4, 5 and 6. Id 3 is not matched, so a field 3 goes to
                // skipUnknownField and its value is discarded.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field4 = null;
                boolean field5 = false;
                String field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        field6 = ParcelReader.readString(header, parcel);
                                    }
                                } else {
                                    field5 = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                field4 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                // The constructor takes string field 6 before boolean field 5. With field 4 = "a",
                // 5 = true and 6 = "b", the call is IdpResponse(field1, field2, "a", "b", true).
                return new IdpResponse(field1, field2, field4, field6, field5);
            }
            case 20: {
                // Three strings and a long under ids 1 to 4. The long defaults to 0 when absent.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                long field3 = 0L;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    field4 = ParcelReader.readString(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                // The long from field 3 is passed first, then strings 1, 2 and 4. A body holding
                // only id 1 = "x" and id 3 = 5 gives EmailAuthInfo(5, "x", null, null).
                return new EmailAuthInfo(field3, field1, field2, field4);
            }
            case 21: {
                // Reads only string field 1 into a NonceHolder. All other ids are skipped.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new NonceHolder(field1);
            }
            case 22: {
                // Ids 1 and 2 are strings, 3 is a long defaulting to 0, and 4 is a nested object
                // decoded by zzaet.CREATOR.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                long field3 = 0L;
                zzaet attributeData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    attributeData = (zzaet) ParcelReader.readTypedObject(parcel, header, zzaet.CREATOR);
                                }
                            } else {
                                field3 = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                // Arguments follow the id order 1 to 4.
                return new AttributeEntry(field1, field2, field3, attributeData);
            }
            case 23: {
                // Two strings under ids 1 and 2, passed to ChallengeHolder in that order.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new ChallengeHolder(field1, field2);
            }
            case 24: {
                // Ids start at 2. A field under id 1 is not recognized and is skipped. The two
                // booleans, ids 4 and 5, default to false.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    field5 = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                field4 = ParcelReader.readBoolean(header, parcel);
                            }
                        } else {
                            field3 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field2 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new CaptchaResponse(field2, field3, field4, field5);
            }
            case 25: {
                // Ten fields under ids 1 to 10: strings, booleans at ids 5 and 7, and an int at id
                // 9 that defaults to 0.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                String field6 = null;
                boolean field7 = false;
                String field8 = null;
                int field9 = 0;
                String field10 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readInt(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                // The constructor receives all ten values in id order.
                return new ConfigParcel(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
            }
            case 26: {
                // No field is kept. The loop still skips every header so that dataPosition reaches
                // end before finishObjectHeader. EmptyParcel is built with no arguments.
                int end = ParcelReader.beginObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel.readInt(), parcel);
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new EmptyParcel();
            }
            case 27: {
                // Seven fields under ids 1 to 7. All are strings except id 4, which is decoded by
                // zzaev.CREATOR. Constructor order matches the ids.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                zzaev factorData = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            factorData = (zzaev) ParcelReader.readTypedObject(parcel, header, zzaev.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new MultiFactorInfo(field1, field2, field3, factorData, field5, field6, field7);
            }
            case 28: {
                // Four strings under ids 1 to 4 and a boolean under id 5 defaulting to false,
                // passed in id order.
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        field5 = ParcelReader.readBoolean(header, parcel);
                                    }
                                } else {
                                    field4 = ParcelReader.readString(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new ErrorParcel(field1, field2, field3, field4, field5);
            }
            // Reached for any type outside 0 to 28. It reads only string field 1, so every other
            // field is skipped.
            default: {
                int end = ParcelReader.beginObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.finishObjectHeader(end, parcel);
                return new TextParcel(field1);
            }
        }
    }

    /**
     * Allocates an array of length i whose elements are all null. A negative i throws
     * NegativeArraySizeException when the array is created.
     */
    @Override
    public final Object[] newArray(int i) {
        // Each case must return an array of the class built by the same case in createFromParcel.
        // Changing the mapping in one switch without the other makes arrays and elements disagree
        // in type.
        switch (type) {
            case 0:
                return new ComplexHolder[i];
            case 1:
                return new TokenParcel[i];
            case 2:
                return new ChannelParcel[i];
            case 3:
                return new CalendarConstraints[i];
            case 4:
                return new d_2[i];
            case 5:
                return new Month[i];
            case 6:
                return new StreamParcel[i];
            case 7:
                return new ImageParcel[i];
            case 8:
                return new TimeModel[i];
            case 9:
                return new TimeInterval[i];
            case 10:
                return new ProviderDataBundle[i];
            case 11:
                return new ProviderInfo[i];
            case 12:
                return new UserInfoList[i];
            case 13:
                return new EmailLink[i];
            case 14:
                return new ProviderSession[i];
            case 15:
                return new PhoneInfo[i];
            case 16:
                return new UserProfile[i];
            case 17:
                return new TokenPayload[i];
            case 18:
                return new TokenHolder[i];
            case 19:
                return new IdpResponse[i];
            case 20:
                return new EmailAuthInfo[i];
            case 21:
                return new NonceHolder[i];
            case 22:
                return new AttributeEntry[i];
            case 23:
                return new ChallengeHolder[i];
            case 24:
                return new CaptchaResponse[i];
            case 25:
                return new ConfigParcel[i];
            case 26:
                return new EmptyParcel[i];
            case 27:
                return new MultiFactorInfo[i];
            case 28:
                return new ErrorParcel[i];
            // Matches createFromParcel's default. Any type outside 0 to 28 gets TextParcel arrays.
            default:
                return new TextParcel[i];
        }
    }
}
