/*
 * Stand-in for the eGame billing SDK, a billing service that is not part of this project: the
 * answer to its exit dialog.
 */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
