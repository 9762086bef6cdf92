package ralverio.bean;

/**
 * A city of the address picker. parentCode is its province's code; its own code is the parent
 * code of its counties.
 */
public class City {
    private String code;
    private String name;
    private String parentCode;

    public City(String code, String name, String parentCode) {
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
