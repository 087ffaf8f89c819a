// Stand-in for the outside library's database function, declared for app/core's fragments.
package app.core;

public interface DatabaseFunction {
    Object executeOnDatabase(Object database);
}
