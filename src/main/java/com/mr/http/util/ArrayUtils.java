package com.mr.http.util;

public class ArrayUtils {
	/**
	 * 计算长度 length 的数组中，元素 value 的前一个元素
	 * 
	 * @param source
	 *            int 数组
	 * @param value
	 *            要查找的元素
	 * @param defaultValue
	 *            默认值
	 * @param isLooped
	 *            是否循环往复
	 * @return 找到则返回该元素的前一个元素 未找到（value 和 source[0] 相等）返回
	 *         defaultValue isLooped == true 则循环往复 返回 source[source.length -
	 *         1]
	 */
	public static int getLast(final int[] source, final int value,
			final int defaultValue, boolean isLooped) {
		// The primitive overloads throw on an empty array, while the generic form returns the
		// default for an empty or null array.
		if (source.length == 0)
			throw new IllegalArgumentException(
					"The length of source array must be greater than 0.");
		// Boxing lets the generic search compare with ObjectUtils.isEquals; {1,2,3} with value 2
		// gives 1.
		Integer[] tempArray = ObjectUtils.transformIntArray(source);

		return getLast(tempArray, value, defaultValue, isLooped);
	}

	/**
	 * 计算 sourceValue 在 long 数组中的前一个元素
	 * 
	 * @param source
	 *            long 数组
	 * @param sourceValue
	 *            要查找的元素
	 * @param notFindReturnValue
	 *            未找到的返回值
	 * @param isLoop
	 *            是否循环往复
	 * @return 找到则返回该元素的前一个元素
	 */
	public static long getLast(final long[] source, final long sourceValue,
			final long notFindReturnValue, boolean isLoop) {
		if (source.length == 0)
			throw new IllegalArgumentException(
					"The length of source array must be greater than 0.");
		Long[] tempArray = ObjectUtils.transformLongArray(source);

		return getLast(tempArray, sourceValue, notFindReturnValue, isLoop);
	}

	/**
	 * 计算 sourceValue 在数组 source 中的前一个元素
	 * 
	 * @param source
	 *            数组
	 * @param sourceValue
	 *            要查找的元素
	 * @param notFindReturnValue
	 *            未找到的返回值
	 * @return 找到则返回该元素的前一个元素
	 */
	public static <V> V getLast(V[] source, V sourceValue,
			V notFindReturnValue, boolean isLooped) {
		// 要转换的列表是空的就返回
		if (ArrayUtils.isEmpty(source))
			return notFindReturnValue;

		// 遍历找出sourceValue在source中的索引
		int matchPosition = -1;
		// Only the first match counts, so with duplicates the neighbour of the earliest occurrence
		// is returned.
		for (int index = 0; index < source.length; index++)
			if (ObjectUtils.isEquals(sourceValue, source[index])) {
				matchPosition = index;
				break;
			}
		// 如果没有在 source 里面找到，就返回 notFindReturnValue
		if (matchPosition == -1) {
			return notFindReturnValue;
		} else if (matchPosition == 0) {
			// Looping wraps the first element to the last: {1,2,3} with value 1 gives 3. Unlooped,
			// it gives the default. A looped single-element array {5} returns 5 itself.
			if (isLooped)
				return source[source.length - 1];
			else
				return notFindReturnValue;
		} else {
			return source[matchPosition - 1];
		}
	}

	public static <V> V getLast(V[] source, V sourceValue, boolean looped) {
		// Null is the default here, so both a miss and an unlooped edge return null.
		return getLast(source, sourceValue, null, looped);
	}

	/**
	 * 计算 sourceValue 在长度为 length 的数组中的后一个元素
	 * 
	 * @param source
	 *            数组
	 * @param value
	 *            要查找的元素
	 * @param defaultValue
	 *            默认值
	 * @param looped
	 *            是否循环往复
	 * @return 找到则返回该元素的后一个元素 未找到返回 defaultValue looped == true 则循环往复 返回
	 *         source[0]
	 */
	public static int getNext(final int[] source, final int value,
			final int defaultValue, boolean looped) {
		if (source.length == 0)
			throw new IllegalArgumentException(
					"The length of source array must be greater than 0.");
		// {1,2,3} with value 3 gives 1 when looped and defaultValue otherwise.
		Integer[] tempArray = ObjectUtils.transformIntArray(source);

		return getNext(tempArray, value, defaultValue, looped);
	}

	/**
	 * 计算 sourceValue 在 long 数组中的后一个元素
	 * 
	 * @param source
	 *            long 数组
	 * @param sourceValue
	 *            要查找的元素
	 * @param notFindReturnValue
	 *            未找到的返回值
	 * @param loop
	 *            是否循环往复
	 * @return 找到则返回该元素的后一个元素 未找到返回 notFindReturnValue loop == true 则循环往复 返回
	 *         source[0]
	 */
	public static long getNext(final long[] source, final long sourceValue,
			final long notFindReturnValue, boolean loop) {
		if (source.length == 0)
			throw new IllegalArgumentException(
					"The length of source array must be greater than 0.");
		Long[] tempArray = ObjectUtils.transformLongArray(source);

		return getNext(tempArray, sourceValue, notFindReturnValue, loop);
	}

	/**
	 * 计算 sourceValue 在数组 source 中的后一个元素
	 * 
	 * @param source
	 *            数组
	 * @param sourceValue
	 *            要查找的元素
	 * @param notFindReturnValue
	 *            默认值
	 */
	public static <V> V getNext(V[] source, V sourceValue,
			V notFindReturnValue, boolean isLooped) {
		// 要转换的列表是空的就返回
		if (ArrayUtils.isEmpty(source))
			return notFindReturnValue;

		// 遍历找出sourceValue在source中的索引
		int matchPosition = -1;
		for (int index = 0; index < source.length; index++)
			if (ObjectUtils.isEquals(sourceValue, source[index])) {
				matchPosition = index;
				break;
			}
		// 如果没有在 source 里面找到，就返回 notFindReturnValue
		if (matchPosition == -1) {
			return notFindReturnValue;
		}
		// The last element wraps to source[0] only when looped.
		if (matchPosition == source.length - 1) {
			if (isLooped)
				return source[0];
			else
				return notFindReturnValue;
		} else {
			return source[matchPosition + 1];
		}
	}

	public static <V> V getNext(V[] source, V sourceValue, boolean isLooped) {
		// Null is the default here, so both a miss and an unlooped edge return null.
		return getNext(source, sourceValue, null, isLooped);
	}

	/**
	 * 判断 Array 是否为空
	 */
	public static <V> boolean isEmpty(V[] array) {
		// A null array counts as empty here.
		return array == null || array.length == 0;
	}
}
