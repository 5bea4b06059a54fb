/*
 * Three constants, FIT, CLOSER and FARTHER, with no other behavior.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

public enum FaceDistance {
	FIT, CLOSER, FARTHER
}
