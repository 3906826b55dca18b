package co.sytelio.indofood.model;

/**
 * Answer of "api/{start}/{size}"; nothing reads its content.
 */
public class UserOffset {
}
