/*
 * Gives kotlinx-serialization's SerialDescriptor shorter member names through default methods, and
 * adapts any library descriptor to this interface with of. The default methods call the getters,
 * so in an adapter made by of they reach the wrapped descriptor, and in an implementing class they
 * reach that class's own getters.
 */
package serial;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** kotlinx-serialization's descriptor under the names its callers use. */
public interface TypeDescriptor extends SerialDescriptor {
    /**
     * Same count as getElementsCount, so valid element indices run from 0 to this value minus one.
     */
    default int elementsCount() {
        return getElementsCount();
    }

    default String elementName(int index) {
        return getElementName(index);
    }

    default List<Annotation> elementAnnotations(int index) {
        return getElementAnnotations(index);
    }

    /** The library's descriptor under this name. */
    static TypeDescriptor of(SerialDescriptor descriptor) {
        // Each override passes the call to the captured descriptor, so the adapter reports
        // whatever that descriptor reports at the time of the call. There is no instanceof check,
        // so a descriptor that already is a TypeDescriptor is wrapped again.
        return new TypeDescriptor() {
            @Override
            public String getSerialName() {
                return descriptor.getSerialName();
            }

            @Override
            public SerialKind getKind() {
                return descriptor.getKind();
            }

            @Override
            public boolean isNullable() {
                return descriptor.isNullable();
            }

            @Override
            public boolean isInline() {
                return descriptor.isInline();
            }

            @Override
            public int getElementsCount() {
                return descriptor.getElementsCount();
            }

            @Override
            public List<Annotation> getAnnotations() {
                return descriptor.getAnnotations();
            }

            @Override
            public String getElementName(int index) {
                return descriptor.getElementName(index);
            }

            @Override
            public int getElementIndex(String name) {
                // The answer for an unknown name comes from the wrapped descriptor; the library's
                // descriptors return CompositeDecoder.UNKNOWN_NAME for it.
                return descriptor.getElementIndex(name);
            }

            @Override
            public List<Annotation> getElementAnnotations(int index) {
                return descriptor.getElementAnnotations(index);
            }

            @Override
            public SerialDescriptor getElementDescriptor(int index) {
                return descriptor.getElementDescriptor(index);
            }

            @Override
            public boolean isElementOptional(int index) {
                return descriptor.isElementOptional(index);
            }
        };
    }
}
