package unnamed;

/**
 * 表示导入过程中发生的异常
 */
public class ImportException extends Exception {
    
    /**
     * 构造一个带有指定详细信息的异常
     * 
     * @param message 详细信息
     */
    public ImportException(String message) {
        super(message);
    }
    
    /**
     * 构造一个带有指定原因的异常
     * 
     * @param cause 原始异常
     */
    public ImportException(Throwable cause) {
        super(cause);
    }
}
