package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_info_data")
public class UserInfo2 {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String iconUrl;

    /**
     * The constructor receives all columns and is the one Room uses when it reads a row.
     */
    public UserInfo2(int id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
