/*
 * Stand-in for the host program's measured quantity tag (not the host's code), e.g. the input L1.
 */
package de.janitza.pasw.value.core.api.tag;

public interface IType {

    String getName();
}
