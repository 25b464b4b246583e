package babel.inc.pontepedo;

/**
 * Information of a single game
 * 
 */
public class Game {

    // Variables
    private int id;
    private String name;
    private Boolean enabled;
    private String description;

    // Class variables
    private static int nextId = 0;

    /**
     * Game constructor
     * 
     * @param name
     *            Game name
     * @param enabled
     *            Game flag
     * @param descripcion
     *            Game description
     */
    public Game(String name, Boolean enabled, String descripcion) {
	// Games built this way always take the next id.
	this(name, enabled, descripcion, true);
    }

    /**
     * Game constructor
     * 
     * @param name
     *            Game name
     * @param enabled
     *            Game flag
     * @param description
     *            Game description
     * @param updateIds
     *            Whether to update the ID value or not
     */
    public Game(String name, Boolean enabled, String description, boolean updateIds) {
	this.name = name;
	this.enabled = enabled;
	this.description = description;
	// Without updateIds the id stays 0. GameStore uses such instances only to carry saved flags,
	// which are matched by name.
	if (updateIds)
	    this.id = nextId++;

    }

    /**
     * Number of ids handed out since the last resetIds, which is one past the highest id.
     */
    public static int getCount() {
	return nextId;
    }

    /**
     * GameStore calls this before rebuilding the list, so ids equal positions in load order.
     */
    public static void resetIds() {
	nextId = 0;
    }

    public String getName() {
	return this.name;
    }

    public void setEnabled(Boolean e) {
	this.enabled = e;
    }

    public Boolean getEnabled() {
	return this.enabled;
    }

    public String getDescription() {
	return this.description;
    }

    public int getId() {
	return id;
    }
}
