package ralverio.bean;

/**
 * A province of the address picker. Its code is the parent code of its cities.
 */
public class Province {
    private String code;
    private String name;

    public Province(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
