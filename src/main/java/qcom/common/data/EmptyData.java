package qcom.common.data;

/**
 * The data of an answer that carries none.
 */
public class EmptyData {
}
