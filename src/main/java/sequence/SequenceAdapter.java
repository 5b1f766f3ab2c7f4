package sequence;

/**
 * Declares no members and is package-private, so only code in this package can use it.
 */
class SequenceAdapter  extends SequenceBase{

}
