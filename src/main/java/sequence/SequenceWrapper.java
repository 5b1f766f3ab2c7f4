package sequence;

/**
 * Declares no members of its own; everything comes from its superclass, package-private.
 */
class SequenceWrapper extends SequenceFactory{

}
