package ralverio.bean;

/**
 * A county of the address picker. parentCode is its city's code.
 */
public class County {
    private String code;
    private String name;
    private String parentCode;

    public County(String code, String name, String parentCode) {
        this.code = code;
        this.name = name;
        this.parentCode = parentCode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }
}
