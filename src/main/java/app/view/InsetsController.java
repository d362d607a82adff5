package app.view;

/** Sets the appearance of the system bars' icons. */
public abstract class InsetsController {
  /** Light status-bar appearance: dark icons. */
  public abstract void setAppearanceLightStatusBars(boolean light);

  /** Light navigation-bar appearance: dark icons. */
  public abstract void setAppearanceLightNavigationBars(boolean light);
}
