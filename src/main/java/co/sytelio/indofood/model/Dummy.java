package co.sytelio.indofood.model;

/**
 * Answer of the php test endpoints; nothing reads its content.
 */
public class Dummy {
}
