/*
 * Rebuilds objects from Android Parcels for one of 29 types, picked by the kind given to the
 * constructor. Most kinds read a sized object: ParcelReader.readObjectStart gives the end
 * position, and a loop reads one header per field until the parcel position reaches that end. The
 * low 16 bits of each header pick a field; known fields are read by the matching ParcelReader call
 * and all other ids are skipped. The loop's result is handed back with ParcelReader.finishObject
 * before construction. Kinds 4, 17, 19, 20, 23 and 25 instead read one plain string and map it to
 * a constant, and newArray must use the same kind-to-type mapping.
 */
package fido.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment.UnsupportedAttachmentException;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement.UnsupportedResidentKeyRequirementException;
import com.google.android.gms.fido.fido2.api.common.TokenBinding.UnsupportedTokenBindingStatusException;
import com.google.android.gms.fido.fido2.api.common.zzax;

import java.util.ArrayList;

import auth.fido.AuthenticatorAttachment;
import fido.AuthenticatorAttachmentData;
import auth.fido.AuthenticatorDataHolder;
import auth.fido.AuthenticatorDataResponse;
import auth.fido.AuthenticatorSelection;
import fido.AuthenticatorTransportType;
import auth.fido.AttestationConveyance;
import auth.fido.AttestationObjectData;
import auth.fido.BooleanOptionData;
import fido.BooleanResultData;
import fido.BooleanValue;
import fido.ByteArrayList;
import auth.fido.ClientDataHolder;
import auth.fido.ClientExtensionResults;
import auth.fido.CredPropsFlag;
import auth.fido.CredentialList;
import fido.CredentialProtection;
import auth.fido.ExtensionInputData;
import auth.fido.ExtensionOutputData;
import fido.ExtensionsHolder;
import auth.fido.LargeBlobFlag;
import auth.fido.ProtocolVersion;
import auth.fido.PublicKeyCredentialDataResponse;
import fido.PublicKeyCredentialType;
import auth.fido.RegistrationDataPacket;
import auth.fido.ResidentKeyRequirement;
import auth.fido.SignedResponse;
import auth.fido.StringIntegerData;
import fido.StringTriple;
import fido.StringValue;
import auth.fido.TimeoutMillis;
import auth.fido.TokenBinding;
import auth.fido.TokenBindingStatus;
import auth.fido.TransportDataList;
import fido.UserVerificationData;
import parcels.ParcelReader;

/**
 * Parcel creator shared by several parcelable types; {@code kind} selects the type.
 */
public final class FidoParcelCreator implements Parcelable.Creator {
    /**
     * Selects both the branch in createFromParcel and the element type in newArray; it is final,
     * so one instance always builds the same type.
     */
    public final int kind;

    /**
     * Any int is accepted: values 0 to 28 pick a listed type, and every other value, including
     * negatives, falls to the default branches that build CredPropsFlag.
     */
    public FidoParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns Object, so callers cast the result to the type tied to kind. Each branch that reads
     * fields starts every local at null, false, 0 or a stated default, so a field missing from the
     * parcel leaves that default in the built object. If a field id appears twice, the later read
     * overwrites the earlier one.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Branch order matters only as a lookup; the integer of each case is the contract with
        // newArray below, which repeats the same numbers.
        switch (this.kind) {
            // Builds NamedVersion from a string (field 1), an int (field 2) and a long (field 3).
            case 0: {
                int end = ParcelReader.readObjectStart(parcel);
                // -1 is the value the object gets when field 3 is absent; for example, a parcel
                // with only fields 1 and 2 yields a NamedVersion whose version is -1.
                long version = -1;
                String name = null;
                int number = 0;
                // The end position bounds the loop, so each read below must move the parcel
                // position forward or the loop would not finish.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the int header to char keeps its low 16 bits, which serve as the
                    // field id; for example, a header of 0x00080003 gives field id 3.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        name = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId == 2) {
                        number = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId != 3) {
                        // Ids 1 and 2 are caught above and 3 is the else branch, so only ids other
                        // than 1, 2 and 3 reach this skip.
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        version = ParcelReader.readLongField(header, parcel);
                    }
                }
                // Called only after the loop has stopped at or past end, with the same end that
                // readObjectStart returned.
                ParcelReader.finishObject(end, parcel);
                // Constructor order differs from field order: the int from field 2 comes first,
                // then the long from field 3, then the string from field 1.
                return new NamedVersion(number, version, name);
            }
            // Builds BinderOptions from a string, four booleans and one binder. Fields 2, 3, 5 and
            // 6 are the booleans, and field 4, between them, carries the binder.
            case 1: {
                int end = ParcelReader.readObjectStart(parcel);
                String name = null;
                boolean flag1 = false;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag4 = false;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch on the 16-bit field id does the same job as the if chains in other
                    // branches; each case ends with break so that exactly one read runs per
                    // header.
                    switch ((char) header) {
                        case 1:
                            name = ParcelReader.readStringField(header, parcel);
                            break;
                        case 2:
                            flag1 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        case 3:
                            flag2 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        case 4:
                            binder = ParcelReader.readBinderField(header, parcel);
                            break;
                        case 5:
                            flag3 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        case 6:
                            flag4 = ParcelReader.readBooleanField(header, parcel);
                            break;
                        // Ids outside 1 to 6 are skipped so that extra fields in the parcel don't
                        // stop decoding the fields that are known.
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new BinderOptions(name, flag1, flag2, binder, flag3, flag4);
            }
            // Builds CodedStatus from a boolean (field 1), a string (field 2) and two ints (fields
            // 3 and 4).
            case 2: {
                int end = ParcelReader.readObjectStart(parcel);
                String message = null;
                boolean flag = false;
                // Field 4 fills secondCode and field 3 fills firstCode, and the constructor takes
                // firstCode first, so swapping these names would swap the two codes in the built
                // object.
                int secondCode = 0;
                int firstCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag = ParcelReader.readBooleanField(header, parcel);
                    } else if (fieldId == 2) {
                        message = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId == 3) {
                        firstCode = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        secondCode = ParcelReader.readIntField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // Argument order is firstCode, secondCode, message, flag, the reverse of the field
                // order in the parcel.
                return new CodedStatus(firstCode, secondCode, message, flag);
            }
            // Builds NamedBinder: field 1 is the string, field 2 the binder, and fields 3 and 4
            // are two booleans passed in that order after the binder.
            case 3: {
                int end = ParcelReader.readObjectStart(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                String name = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        name = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId == 2) {
                        binder = ParcelReader.readBinderField(header, parcel);
                    } else if (fieldId == 3) {
                        firstFlag = ParcelReader.readBooleanField(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        secondFlag = ParcelReader.readBooleanField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new NamedBinder(name, binder, firstFlag, secondFlag);
            }
            // Kind 4 has no sized object: the whole value is one string, matched against the value
            // of each AuthenticatorAttachment constant.
            case 4: {
                String readString = parcel.readString();
                try {
                    // Constants are tried in declaration order and the first whose value equals
                    // the string is returned, so duplicate values would resolve to the earlier
                    // constant.
                    for (AuthenticatorAttachment authenticatorAttachment : AuthenticatorAttachment.values()) {
                        if (readString.equals(authenticatorAttachment.value)) {
                            return authenticatorAttachment;
                        }
                    }
                    // Reached only when no constant matched; the exception carries the unmatched
                    // string.
                    throw new UnsupportedAttachmentException(readString);
                } catch (UnsupportedAttachmentException e) {
                    // createFromParcel overrides a method that declares no checked exceptions, so
                    // the checked exception is wrapped in an unchecked RuntimeException before it
                    // leaves.
                    throw new RuntimeException(e);
                }
            }
            // Kinds 5, 7, 8, 22 and the default branch share one shape: a single boolean in field
            // 1, false when the field is absent, and only the wrapping type differs.
            case 5: {
                int end = ParcelReader.readObjectStart(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.readBooleanField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new BooleanResultData(value);
            }
            // Builds TimeoutMillis from one long in field 1; a missing field gives 0.
            case 6: {
                int end = ParcelReader.readObjectStart(parcel);
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.readLongField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // The long is passed as read, with no range check here, so a negative or zero
                // value from the parcel reaches the constructor unchanged.
                return new TimeoutMillis(value);
            }
            // Same single-boolean layout as kind 5, wrapped in BooleanValue.
            case 7: {
                int end = ParcelReader.readObjectStart(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.readBooleanField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new BooleanValue(value);
            }
            // Same single-boolean layout as kind 5, wrapped in BooleanOptionData.
            case 8: {
                int end = ParcelReader.readObjectStart(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.readBooleanField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new BooleanOptionData(value);
            }
            // Builds StringValue from one string in field 1; without that field the object holds
            // null.
            case 9: {
                int end = ParcelReader.readObjectStart(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.readStringField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new StringValue(value);
            }
            // Builds ByteArrayList from an array of byte arrays in field 1, read by hand rather
            // than through a ParcelReader helper for the whole field.
            case 10: {
                int end = ParcelReader.readObjectStart(parcel);
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The field size is taken first and the start position saved, so the
                        // position can be set from them after the arrays are read.
                        int fieldSize = ParcelReader.readFieldSize(header, parcel);
                        int dataPosition = parcel.dataPosition();
                        // A size of 0 means the field has no payload, so nothing more is read and
                        // the array stays null.
                        if (fieldSize != 0) {
                            // The count comes first in the payload, followed by that many byte
                            // arrays; a negative count makes the array allocation below throw
                            // NegativeArraySizeException.
                            int count = parcel.readInt();
                            // Each slot is filled by parcel.createByteArray, which reads a length
                            // followed by the bytes, so the slots are read in the order they were
                            // written.
                            byteArrays = new byte[count][];
                            for (int index = 0; index < count; index++) {
                                byteArrays[index] = parcel.createByteArray();
                            }
                            // Jumps to the end of the field by its stated size, not to wherever
                            // the reads stopped; for example, a field starting at position 100
                            // with size 20 leaves the parcel at 120 even if the arrays used fewer
                            // bytes.
                            parcel.setDataPosition(dataPosition + fieldSize);
                        } else {
                            // An empty field stands for a null array.
                            byteArrays = null;
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new ByteArrayList(byteArrays);
            }
            // Builds PublicKeyCredentialDataResponse from eleven fields, ids 2 to 12, several of
            // them nested parcelables decoded by their own CREATOR objects.
            case 11: {
                int end = ParcelReader.readObjectStart(parcel);
                StringTriple stringTriple = null;
                SignedResponse signedResponse = null;
                byte[] bytes = null;
                ArrayList stringIntegerList = null;
                Double doubleValue = null;
                ArrayList transportDataList = null;
                ExtensionOutputData extensionOutputData = null;
                Integer integerValue = null;
                TokenBinding tokenBinding = null;
                String stringValue = null;
                ClientExtensionResults clientExtensionResults = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The nested if chain tests each id in turn: 2 is the outer else, 4, 5 and 6
                    // are inner else branches, and 3, 7, 8, 9, 10, 11 and 12 are tested directly.
                    // Id 1 matches nothing and is skipped.
                    if (fieldId != 2) {
                        if (fieldId == 3) {
                            signedResponse = (SignedResponse) ParcelReader.readParcelableField(parcel, header, SignedResponse.CREATOR);
                        } else if (fieldId != 4) {
                            if (fieldId != 5) {
                                if (fieldId != 6) {
                                    if (fieldId == 7) {
                                        // A list of TransportDataList items, each built by
                                        // TransportDataList.CREATOR; the same type is built
                                        // directly by kind 13 of this class.
                                        transportDataList = ParcelReader.readParcelableListField(parcel, header, TransportDataList.CREATOR);
                                    } else if (fieldId == 8) {
                                        extensionOutputData = (ExtensionOutputData) ParcelReader.readParcelableField(parcel, header, ExtensionOutputData.CREATOR);
                                    } else if (fieldId == 9) {
                                        // Read as an Integer rather than an int, so an absent
                                        // field stays null instead of becoming 0.
                                        integerValue = ParcelReader.readIntegerField(header, parcel);
                                    } else if (fieldId == 10) {
                                        tokenBinding = (TokenBinding) ParcelReader.readParcelableField(parcel, header, TokenBinding.CREATOR);
                                    } else if (fieldId == 11) {
                                        stringValue = ParcelReader.readStringField(header, parcel);
                                    } else if (fieldId != 12) {
                                        // Only ids outside 2 to 12 end up here, since every id in
                                        // that range is matched by one branch of the chain.
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        clientExtensionResults = (ClientExtensionResults) ParcelReader.readParcelableField(parcel, header, ClientExtensionResults.CREATOR);
                                    }
                                } else {
                                    // A Double object, so absence stays distinguishable from 0.0.
                                    doubleValue = ParcelReader.readDoubleField(header, parcel);
                                }
                            } else {
                                stringIntegerList = ParcelReader.readParcelableListField(parcel, header, StringIntegerData.CREATOR);
                            }
                        } else {
                            bytes = ParcelReader.readByteArrayField(header, parcel);
                        }
                    } else {
                        stringTriple = (StringTriple) ParcelReader.readParcelableField(parcel, header, StringTriple.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // Arguments follow field order 2 to 12, so the constructor's parameter order
                // matches the parcel's field ids one to one.
                return new PublicKeyCredentialDataResponse(stringTriple, signedResponse, bytes, stringIntegerList, doubleValue, transportDataList, extensionOutputData, integerValue, tokenBinding, stringValue, clientExtensionResults);
            }
            // Builds AuthenticatorDataResponse from eight fields: strings at ids 1, 2 and 8, bytes
            // at 3, and four nested parcelables at 4 to 7.
            case 12: {
                int end = ParcelReader.readObjectStart(parcel);
                String firstString = null;
                String secondString = null;
                byte[] bytes = null;
                ClientDataHolder clientDataHolder = null;
                AuthenticatorDataHolder authenticatorDataHolder = null;
                AttestationObjectData attestationObjectData = null;
                AuthenticatorSelection authenticatorSelection = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Each nested case passes the header so ParcelReader can find the field's
                    // size, plus the CREATOR that builds the nested object from that region.
                    switch ((char) header) {
                        case 1:
                            firstString = ParcelReader.readStringField(header, parcel);
                            break;
                        case 2:
                            secondString = ParcelReader.readStringField(header, parcel);
                            break;
                        case 3:
                            bytes = ParcelReader.readByteArrayField(header, parcel);
                            break;
                        case 4:
                            clientDataHolder = (ClientDataHolder) ParcelReader.readParcelableField(parcel, header, ClientDataHolder.CREATOR);
                            break;
                        case 5:
                            authenticatorDataHolder = (AuthenticatorDataHolder) ParcelReader.readParcelableField(parcel, header, AuthenticatorDataHolder.CREATOR);
                            break;
                        case 6:
                            attestationObjectData = (AttestationObjectData) ParcelReader.readParcelableField(parcel, header, AttestationObjectData.CREATOR);
                            break;
                        case 7:
                            authenticatorSelection = (AuthenticatorSelection) ParcelReader.readParcelableField(parcel, header, AuthenticatorSelection.CREATOR);
                            break;
                        case 8:
                            thirdString = ParcelReader.readStringField(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // The string from field 8 goes last, after the four nested objects, in step with
                // field order.
                return new AuthenticatorDataResponse(firstString, secondString, bytes, clientDataHolder, authenticatorDataHolder, attestationObjectData, authenticatorSelection, thirdString);
            }
            // Builds TransportDataList from a string (field 2), bytes (field 3) and a list of
            // Transport values (field 4); field 1 is not read.
            case 13: {
                int end = ParcelReader.readObjectStart(parcel);
                ArrayList transports = null;
                byte[] bytes = null;
                String type = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        type = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId == 3) {
                        bytes = ParcelReader.readByteArrayField(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Each list element is built with Transport.CREATOR, so the list holds
                        // only what that creator returns.
                        transports = ParcelReader.readParcelableListField(parcel, header, Transport.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // Constructor order is type, bytes, transports, which matches field ids 2, 3 and
                // 4.
                return new TransportDataList(type, bytes, transports);
            }
            // Builds StringIntegerData from a string in field 2 and a nullable Integer in field 3.
            case 14: {
                int end = ParcelReader.readObjectStart(parcel);
                String stringValue = null;
                Integer integerValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        stringValue = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // An absent field 3 leaves null, not 0, so the built object can tell a
                        // missing number from zero.
                        integerValue = ParcelReader.readIntegerField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new StringIntegerData(stringValue, integerValue);
            }
            // Builds RegistrationDataPacket from nine fields with ids 2 to 10; field 1 is skipped
            // like any other unknown id.
            case 15: {
                int end = ParcelReader.readObjectStart(parcel);
                byte[] bytes = null;
                Double doubleValue = null;
                String firstString = null;
                ArrayList transportDataList = null;
                Integer integerValue = null;
                TokenBinding tokenBinding = null;
                String secondString = null;
                ClientExtensionResults clientExtensionResults = null;
                Long longValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Fields 5 and 7 reuse the list and nested readers shown in kind 11, so the
                    // two kinds decode TransportDataList and TokenBinding the same way.
                    switch ((char) header) {
                        case 2:
                            bytes = ParcelReader.readByteArrayField(header, parcel);
                            break;
                        case 3:
                            doubleValue = ParcelReader.readDoubleField(header, parcel);
                            break;
                        case 4:
                            firstString = ParcelReader.readStringField(header, parcel);
                            break;
                        case 5:
                            transportDataList = ParcelReader.readParcelableListField(parcel, header, TransportDataList.CREATOR);
                            break;
                        case 6:
                            integerValue = ParcelReader.readIntegerField(header, parcel);
                            break;
                        case 7:
                            tokenBinding = (TokenBinding) ParcelReader.readParcelableField(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 8:
                            secondString = ParcelReader.readStringField(header, parcel);
                            break;
                        case 9:
                            clientExtensionResults = (ClientExtensionResults) ParcelReader.readParcelableField(parcel, header, ClientExtensionResults.CREATOR);
                            break;
                        case 10:
                            // Read as a Long object, so a missing field 10 leaves null instead of
                            // 0.
                            longValue = ParcelReader.readLongObjectField(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // Arguments follow field order 2 to 10, one argument per field id.
                return new RegistrationDataPacket(bytes, doubleValue, firstString, transportDataList, integerValue, tokenBinding, secondString, clientExtensionResults, longValue);
            }
            // Builds StringTriple from three strings in fields 2, 3 and 4; kind 11 decodes this
            // same type as a nested field.
            case 16: {
                int end = ParcelReader.readObjectStart(parcel);
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        first = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId == 3) {
                        second = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        third = ParcelReader.readStringField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // Each string stays null when its field is absent, so the triple may be partly
                // filled.
                return new StringTriple(first, second, third);
            }
            // Kind 17 reads one string and leaves the mapping to
            // PublicKeyCredentialType.fromString.
            case 17: {
                String readString = parcel.readString();
                try {
                    // An unknown string makes fromString throw the checked exception caught below,
                    // which is wrapped as a RuntimeException for the same reason as in kind 4.
                    return PublicKeyCredentialType.fromString(readString);
                } catch (UnsupportedPublicKeyCredTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            // Builds SignedResponse: field 2 is the bytes and fields 3, 4 and 5 are strings.
            case 18: {
                int end = ParcelReader.readObjectStart(parcel);
                String first = null;
                String second = null;
                String third = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        bytes = ParcelReader.readByteArrayField(header, parcel);
                    } else if (fieldId == 3) {
                        first = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId == 4) {
                        second = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        third = ParcelReader.readStringField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // The bytes from field 2 are passed last, after the three strings, so constructor
                // order does not follow field order here.
                return new SignedResponse(first, second, third, bytes);
            }
            // Like kind 4, but for ResidentKeyRequirement, and a null string is replaced before
            // matching.
            case 19: {
                String readString = parcel.readString();
                try {
                    // This replacement keeps readString.equals from being called on null; a null
                    // from the parcel is then matched like any other string.
                    if (readString == null) {
                        readString = "";
                    }
                    // First match in declaration order wins; with no match the exception below is
                    // thrown and then wrapped.
                    for (ResidentKeyRequirement residentKeyRequirement : ResidentKeyRequirement.values()) {
                        if (readString.equals(residentKeyRequirement.value)) {
                            return residentKeyRequirement;
                        }
                    }
                    throw new UnsupportedResidentKeyRequirementException(readString);
                } catch (UnsupportedResidentKeyRequirementException e) {
                    throw new RuntimeException(e);
                }
            }
            // Same string-to-constant lookup as kind 4, over TokenBindingStatus values.
            case 20: {
                String readString = parcel.readString();
                try {
                    for (TokenBindingStatus tokenBindingStatus : TokenBindingStatus.values()) {
                        if (readString.equals(tokenBindingStatus.value)) {
                            return tokenBindingStatus;
                        }
                    }
                    // Carries the unmatched string; the catch below turns it into a
                    // RuntimeException.
                    throw new UnsupportedTokenBindingStatusException(readString);
                } catch (UnsupportedTokenBindingStatusException e) {
                    throw new RuntimeException(e);
                }
            }
            // Builds TokenBinding from two strings: field 2 fills first and field 3 fills second.
            case 21: {
                int end = ParcelReader.readObjectStart(parcel);
                String second = null;
                String first = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        first = ParcelReader.readStringField(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        second = ParcelReader.readStringField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // The constructor receives field 2 then field 3, whatever order they were written
                // in the parcel.
                return new TokenBinding(first, second);
            }
            // Single-boolean layout as in kind 5, wrapped in LargeBlobFlag; kind 28 decodes this
            // type as its field 4.
            case 22: {
                int end = ParcelReader.readObjectStart(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.readBooleanField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new LargeBlobFlag(value);
            }
            // Kind 23 delegates the string to AuthenticatorTransportType.fromString.
            case 23: {
                String readString = parcel.readString();
                try {
                    // fromString may throw zzax, which is wrapped as unchecked because this
                    // override can't throw checked exceptions.
                    return AuthenticatorTransportType.fromString(readString);
                } catch (zzax e) {
                    throw new RuntimeException(e);
                }
            }
            // Builds CredentialList from one list in field 1; without that field the list is null.
            case 24: {
                int end = ParcelReader.readObjectStart(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Elements are built by ProtocolVersion.CREATOR, the type that kind 26
                        // decodes.
                        list = ParcelReader.readParcelableListField(parcel, header, ProtocolVersion.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new CredentialList(list);
            }
            // Same string-to-constant lookup as kind 4, over AttestationConveyance values.
            case 25: {
                String readString = parcel.readString();
                try {
                    for (AttestationConveyance attestationConveyance : AttestationConveyance.values()) {
                        if (readString.equals(attestationConveyance.value)) {
                            return attestationConveyance;
                        }
                    }
                    // Thrown only when no constant's value equals the string, and then wrapped
                    // below.
                    throw new UnsupportedAttestationConveyancePreferenceException(readString);
                } catch (UnsupportedAttestationConveyancePreferenceException e) {
                    throw new RuntimeException(e);
                }
            }
            // Builds ProtocolVersion from an int (field 1) and two 16-bit values (fields 2 and 3)
            // stored as full ints.
            case 26: {
                int end = ParcelReader.readObjectStart(parcel);
                int number = 0;
                short third = 0;
                short second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = ParcelReader.readIntField(header, parcel);
                    } else if (fieldId == 2) {
                        // Each short is written as a 4-byte field; checkFieldSize is handed that
                        // expected size of 4 before the int is read.
                        ParcelReader.checkFieldSize(parcel, header, 4);
                        // The cast keeps only the low 16 bits, so a stored 65537 (0x00010001)
                        // becomes 1 and 40000 becomes -25536.
                        second = (short) parcel.readInt();
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        ParcelReader.checkFieldSize(parcel, header, 4);
                        third = (short) parcel.readInt();
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // Field 2 is passed before field 3, even though third is declared first among the
                // locals.
                return new ProtocolVersion(number, second, third);
            }
            // Builds AuthenticatorSelection from four nested parcelables in fields 1 to 4, each
            // decoded by its own CREATOR; kind 12 reads this type as its field 7.
            case 27: {
                int end = ParcelReader.readObjectStart(parcel);
                CredentialList credentialList = null;
                AuthenticatorAttachmentData authenticatorAttachmentData = null;
                CredPropsFlag credPropsFlag = null;
                UserVerificationData userVerificationData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        credentialList = (CredentialList) ParcelReader.readParcelableField(parcel, header, CredentialList.CREATOR);
                    } else if (fieldId == 2) {
                        authenticatorAttachmentData = (AuthenticatorAttachmentData) ParcelReader.readParcelableField(parcel, header, AuthenticatorAttachmentData.CREATOR);
                    } else if (fieldId == 3) {
                        credPropsFlag = (CredPropsFlag) ParcelReader.readParcelableField(parcel, header, CredPropsFlag.CREATOR);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        userVerificationData = (UserVerificationData) ParcelReader.readParcelableField(parcel, header, UserVerificationData.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // Any missing field leaves its argument null, so the object may hold from zero to
                // four parts.
                return new AuthenticatorSelection(credentialList, authenticatorAttachmentData, credPropsFlag, userVerificationData);
            }
            // Builds ClientExtensionResults from ten nested parcelables in fields 2 to 11. Several
            // of them are types that this class also builds directly under other kinds.
            case 28: {
                int end = ParcelReader.readObjectStart(parcel);
                ExtensionInputData extensionInputData = null;
                ExtensionsHolder extensionsHolder = null;
                LargeBlobFlag largeBlobFlag = null;
                BooleanResultData booleanResultData = null;
                TimeoutMillis timeoutMillis = null;
                BooleanValue booleanValue = null;
                CredentialProtection credentialProtection = null;
                StringValue stringValue = null;
                BooleanOptionData booleanOptionData = null;
                ByteArrayList byteArrayList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Each id maps to one type and one CREATOR; a mismatch between them would give
                    // a ClassCastException on the cast, or a misread field.
                    switch ((char) header) {
                        case 2:
                            extensionInputData = (ExtensionInputData) ParcelReader.readParcelableField(parcel, header, ExtensionInputData.CREATOR);
                            break;
                        case 3:
                            extensionsHolder = (ExtensionsHolder) ParcelReader.readParcelableField(parcel, header, ExtensionsHolder.CREATOR);
                            break;
                        case 4:
                            largeBlobFlag = (LargeBlobFlag) ParcelReader.readParcelableField(parcel, header, LargeBlobFlag.CREATOR);
                            break;
                        case 5:
                            booleanResultData = (BooleanResultData) ParcelReader.readParcelableField(parcel, header, BooleanResultData.CREATOR);
                            break;
                        case 6:
                            timeoutMillis = (TimeoutMillis) ParcelReader.readParcelableField(parcel, header, TimeoutMillis.CREATOR);
                            break;
                        case 7:
                            booleanValue = (BooleanValue) ParcelReader.readParcelableField(parcel, header, BooleanValue.CREATOR);
                            break;
                        case 8:
                            credentialProtection = (CredentialProtection) ParcelReader.readParcelableField(parcel, header, CredentialProtection.CREATOR);
                            break;
                        case 9:
                            stringValue = (StringValue) ParcelReader.readParcelableField(parcel, header, StringValue.CREATOR);
                            break;
                        case 10:
                            booleanOptionData = (BooleanOptionData) ParcelReader.readParcelableField(parcel, header, BooleanOptionData.CREATOR);
                            break;
                        case 11:
                            byteArrayList = (ByteArrayList) ParcelReader.readParcelableField(parcel, header, ByteArrayList.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                // Arguments follow field order 2 to 11, one per nested field, and any absent field
                // gives null.
                return new ClientExtensionResults(extensionInputData, extensionsHolder, largeBlobFlag, booleanResultData, timeoutMillis, booleanValue, credentialProtection, stringValue, booleanOptionData, byteArrayList);
            }
            // Reached for kind 29 and for every value outside 0 to 28: a single boolean in field 1
            // wrapped in CredPropsFlag.
            default: {
                int end = ParcelReader.readObjectStart(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.readBooleanField(header, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new CredPropsFlag(value);
            }
        }
    }

    /**
     * Must return an array of the same type that createFromParcel builds for this kind, since the
     * framework fills such arrays with created objects.
     */
    @Override
    public final Object[] newArray(int size) {
        // The numbers here mirror createFromParcel one for one, so adding or moving a kind means
        // changing both switches together.
        switch (this.kind) {
            case 0:
                return new NamedVersion[size];
            case 1:
                return new BinderOptions[size];
            case 2:
                return new CodedStatus[size];
            case 3:
                return new NamedBinder[size];
            case 4:
                return new AuthenticatorAttachment[size];
            case 5:
                return new BooleanResultData[size];
            case 6:
                return new TimeoutMillis[size];
            case 7:
                return new BooleanValue[size];
            case 8:
                return new BooleanOptionData[size];
            case 9:
                return new StringValue[size];
            case 10:
                return new ByteArrayList[size];
            case 11:
                return new PublicKeyCredentialDataResponse[size];
            case 12:
                return new AuthenticatorDataResponse[size];
            case 13:
                return new TransportDataList[size];
            case 14:
                return new StringIntegerData[size];
            case 15:
                return new RegistrationDataPacket[size];
            case 16:
                return new StringTriple[size];
            case 17:
                return new PublicKeyCredentialType[size];
            case 18:
                return new SignedResponse[size];
            case 19:
                return new ResidentKeyRequirement[size];
            case 20:
                return new TokenBindingStatus[size];
            case 21:
                return new TokenBinding[size];
            case 22:
                return new LargeBlobFlag[size];
            case 23:
                return new AuthenticatorTransportType[size];
            case 24:
                return new CredentialList[size];
            case 25:
                return new AttestationConveyance[size];
            case 26:
                return new ProtocolVersion[size];
            case 27:
                return new AuthenticatorSelection[size];
            case 28:
                return new ClientExtensionResults[size];
            // Matches the default branch of createFromParcel, so any kind outside 0 to 28 gets
            // CredPropsFlag in both methods.
            default:
                return new CredPropsFlag[size];
        }
    }
}
