package sequence;

/**
 * Empty, package-private type; subclasses gain nothing from it but the type itself.
 */
class SequenceBase {

}
